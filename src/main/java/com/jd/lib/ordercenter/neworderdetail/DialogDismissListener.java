/*
 * Right-button handler for the share-failure dialog built in ShareFriendCallback.onError. It
 * dismisses that dialog first and then reloads the order detail through the activity's presenter.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class DialogDismissListener implements View.OnClickListener {
    final ShareFriendCallback callback;
    final JDDialog dialog;

    DialogDismissListener(ShareFriendCallback callback, JDDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        //重新加载数据
        ((OrderDetailPresenter) (callback.activity).getPresenter()).reload();
    }
}
