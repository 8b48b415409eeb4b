/*
 * Handles a tap on one item of the extended popup. The tapped view's tag is its index into the
 * owning MoreButtonClickListener's button list, and the matching entity goes to the activity's
 * order-button handling.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;

final class ButtonItemClickListener implements View.OnClickListener {
    final MoreButtonClickListener listener;

    ButtonItemClickListener(MoreButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // With no network the tap does nothing more.
        if (!NetworkUtils.isNetworkAvailable(listener.activity)) {
            return;
        }

        listener.activity.extendButtonLayout.showPopup(listener.activity, listener.activity.moreButton);

        // The tag must hold an Integer that is a valid index into listener.buttons; a null tag
        // throws when unboxed.
        int index = (int) v.getTag();
        OrderButtonEntity buttonEntity = (OrderButtonEntity) listener.buttons.get(index);

        if (buttonEntity != null) {
            listener.activity.clickOrderButton(buttonEntity);
        }
    }
}
