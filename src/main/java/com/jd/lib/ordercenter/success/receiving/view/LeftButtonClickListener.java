package com.jd.lib.ordercenter.success.receiving.view;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.weltetia.common.ui.JDDialog;

/**
 * 绑定手机对话框的左按钮（暂不绑定）：埋点后关闭对话框
 */
final class LeftButtonClickListener implements View.OnClickListener {

    private final AffirmReceivingSuccessActivity activity;

    private final JDDialog dialog;

    LeftButtonClickListener(AffirmReceivingSuccessActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MtaStats.sendClickWithLabel(activity, 12, "OrdeSuccess_CommentBindPhonePopupNo",
                activity.getPresenter().getOrderId());
        dialog.dismiss();
    }
}
