// Stand-in for the platform's view holder of template (puppet) floors: when it binds a floor it lets the page's
// PuppetCallback set the floor container's background.
package com.weltetia.sdk.platform.business.puppet.floor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltetia.sdk.platform.base.BaseEntity;

public class CommonPuppetViewHolder extends RecyclerView.ViewHolder {

    public interface PuppetCallback {
        void onSetBackGroundColor(BaseEntity data, View containerView);
    }

    private static PuppetCallback puppetCallback;

    public static void setPuppetCallback(PuppetCallback callback) {
        puppetCallback = callback;
    }

    public CommonPuppetViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(BaseEntity data) {
        if (puppetCallback != null) {
            puppetCallback.onSetBackGroundColor(data, itemView);
        }
    }
}
