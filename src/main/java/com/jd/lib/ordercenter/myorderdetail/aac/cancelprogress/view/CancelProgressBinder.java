/*
 * Fills the cancel-progress summary from a CancelProgressData. bindViews must first look the
 * widgets up in the page Window. showProgress then shows the order id and reason rows, sets up the
 * refund-state countdown, and shows or hides the action button. Long-click, refresh and button
 * taps go to separate listener classes that receive this binder and read its package-private
 * callback and revokeListener fields. release cancels the countdown.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.ui.CancelTimeCountDownView;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressData;
import com.jd.lib.ordercenter.myorderdetail.navigation.LinkNavigator;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

/**
 * desc：提示信息view
 */
public final class CancelProgressBinder implements CancelProgressView {
    // 订单号
    private TextView orderIdView;
    // 取消原因
    private TextView reasonView;
    // 退款状态
    private CancelTimeCountDownView countDownView;
    // 争议入口button
    private Button disputeButton;
    private LinearLayout reasonLayout;
    private LinearLayout orderIdLayout;
    private LinkNavigator detailRequest;

    /**
     * DisputeClickListener passes this to LinkNavigator.openLink when the button opens a link.
     */
    Runnable callback;

    /**
     * RevokeConfirmClickListener calls this with the cancel id after the user confirms. It may be
     * null, in which case confirming only closes the dialog.
     */
    RevokeListener revokeListener;

    public CancelProgressBinder(LinkNavigator detailRequest, Runnable callback, RevokeListener revokeListener) {
        this.detailRequest = detailRequest;
        this.callback = callback;
        this.revokeListener = revokeListener;
    }

    @Override
    public void bindViews(Window rootView) {
        if (rootView != null) {
            this.orderIdView = (TextView) rootView.findViewById(R.id.cancel_progress_order_id);
            this.reasonView = (TextView) rootView.findViewById(R.id.cancel_progress_reason);
            this.countDownView = (CancelTimeCountDownView) rootView.findViewById(R.id.cancel_progress_refund_state);
            this.reasonLayout = (LinearLayout) rootView.findViewById(R.id.lib_order_center_cancel_progress_reason);
            this.orderIdLayout = (LinearLayout) rootView.findViewById(R.id.cancel_progress_id);
            this.disputeButton = (Button) rootView.findViewById(R.id.lib_order_center_cancel_progress_dispute_btn);
        }
    }

    @Override
    public void showProgress(final JDLifecycleBaseActivity activity, CancelProgressData data) {
        // Nothing is redrawn for missing data or a finishing page, so the views keep what they
        // showed before.
        if (data == null || activity == null || activity.isFinishing()) {
            return;
        }
        // The view fields are used here without null checks, so bindViews must have run with a
        // non-null Window. Any exception, that one included, lands in the catch below.
        try {
            if (!TextUtils.isEmpty(data.orderIdText)) {
                // 取消单号
                this.orderIdView.setText(data.orderIdText);
                this.orderIdLayout.setVisibility(View.VISIBLE);
                // 长按复制
                this.orderIdView.setOnLongClickListener(new OrderIdLongClickListener(this, activity));
            }
            // 退款原因
            if (!TextUtils.isEmpty(data.reasonText)) {
                this.reasonView.setText(data.reasonText);
                this.reasonLayout.setVisibility(View.VISIBLE);
            }
            // 退款状态
            String refundState = activity.getResources().getString(R.string.cancel_progress_status);
            // The refund row shows only when the state text is present; otherwise the countdown is
            // cancelled and the row hidden.
            if (!TextUtils.isEmpty(data.refundStateText)) {
                // 有倒计时时在描述后追加提示文案
                this.countDownView.setVisibility(View.VISIBLE);
                // Exactly one branch runs. A tip with a countdown gets the cancel suffix appended,
                // a tip alone is shown as is, and no tip passes "" whatever the countdown holds.
                if(!TextUtils.isEmpty(data.countdownSeconds) && !TextUtils.isEmpty(data.refundTipText)){
                    this.countDownView.setUpCancelProgressTxt(refundState, data.refundStateText, data.refundTipText + NetworkUtils.getString(activity, com.jd.lib.ordercenter.core.R.string.lib_order_center_cancel_text));
                }else if(!TextUtils.isEmpty(data.refundTipText) && TextUtils.isEmpty(data.countdownSeconds)){
                    this.countDownView.setUpCancelProgressTxt(refundState, data.refundStateText, data.refundTipText);
                }else if(TextUtils.isEmpty(data.refundTipText)){
                    this.countDownView.setUpCancelProgressTxt(refundState, data.refundStateText, "");
                }

                // Seconds are scaled to milliseconds against the elapsed-realtime clock, e.g. "90"
                // gives 90000 ms. RefreshRunnable, which re-requests this order's progress, is
                // handed to start along with them.
                this.countDownView.start(NetworkUtils.parseLong(data.countdownSeconds) * 1000L, SystemClock.elapsedRealtime(), new RefreshRunnable(this, data, activity));
            } else {
                // This null check lets the branch run after release has cleared the field; a
                // second release is likewise a no-op.
                if(this.countDownView != null){
                    this.countDownView.cancelCounter();
                    this.countDownView.setVisibility(View.GONE);
                }
            }
            if (activity != null && !activity.isFinishing() && data != null) {
                String disputeText = data.getButtonText();
                // 有跳转链接或按钮为撤销申请（buttonId=1）时才显示按钮
                boolean isShow = !TextUtils.isEmpty(data.getJumpUrl()) || TextUtils.equals(data.getButtonId(),"1");
                // Example: buttonId "1" with text but no link shows the button and logs the revoke
                // exposure. A link with empty text hides it.
                if (!TextUtils.isEmpty(disputeText) && isShow ) {
                    this.disputeButton.setVisibility(View.VISIBLE);
                    this.disputeButton.setText(disputeText);
                    if(TextUtils.equals(data.getButtonId(),"1")){
                        MtaStats.sendExposureData(activity, 11, "OrderReturns_RevokeApplyExpo", data.orderIdText);
                    }else {
                        MtaStats.sendExposureData(activity, 11, "OrderReturns_DisputesExpo", data.orderIdText +"_"+ disputeText);
                    }
                    // Each call installs a new listener that captures this data object, so taps
                    // act on the latest data shown.
                    this.disputeButton.setOnClickListener(new DisputeClickListener(this, data, activity));
                }else {
                    this.disputeButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any failure while binding closes the page, so a half-filled summary is not left on
            // screen, and then reports the exception.
            activity.finish();
            ExceptionReporter.reportExceptionToBugly(e);
        }

    }

    @Override
    public void release() {
        // Cancels the countdown and drops the view reference; a second call does nothing because
        // the field is already null.
        if (this.countDownView != null) {
            this.countDownView.cancelCounter();
            this.countDownView = null;
        }
    }

}
