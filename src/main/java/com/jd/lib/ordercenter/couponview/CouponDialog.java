/*
 * Keeps one shared bottom dialog that loads coupon data for an order and shows the coupon chooser.
 * loadCouponInfo registers the dismiss listener that clears the static instance, then starts the
 * request. CouponLoadCallback posts ShowCouponDialogTask, which calls showCouponList and then
 * shows the dialog. The activity is held through a weak reference, and confirmDialog is shared
 * with the pay-warning task and its button listeners.
 */
package com.jd.lib.ordercenter.couponview;

import android.content.Context;

import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.ui.dialog.DialogHelper;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDBottomDialog;
import com.weltetia.common.ui.JDDialog;

import java.lang.ref.WeakReference;

/**
 * 优惠组合单例
 */
public final class CouponDialog extends JDBottomDialog{
    MtaReporter orderCenterHelper;
    /**
     * Set only when the context is a BaseActivity; otherwise it stays null and getActivity returns
     * null.
     */
    private WeakReference<BaseActivity> activityRef;
    static volatile CouponDialog instance;

    private CouponDialog(Context context) {
        super(context);
        if (context instanceof BaseActivity) {
            activityRef = new WeakReference<>((BaseActivity) context);
        }
        orderCenterHelper = DelegatingModuleRegistry.getInstance().getMtaReporter();
    }

    final BaseActivity getActivity() {
        if (activityRef == null || activityRef.get() == null) {
            return null;
        }

        return activityRef.get();
    }

    /**
     * The context is used only when a new instance is built. Later calls return the existing
     * dialog, unless it is not showing and was built for a different context.
     */
    public static CouponDialog getInstance(Context context) {
        // getActivity returns null for a context that is not a BaseActivity, so such a context
        // never matches and a non-showing instance is rebuilt on every call. The test is repeated
        // inside the lock so that two threads can't both build an instance.
        if (instance == null || (!instance.isShowing() && instance.getActivity() != context)) {
            synchronized (DialogHelper.class) {
                if (instance == null || (!instance.isShowing() && instance.getActivity() != context)) {
                    instance = new CouponDialog(context);
                }
            }
        }

        return instance;
    }

    public static void dismissInstance() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    /**
     * Built lazily by ShowPayWarningTask and kept for reuse; the warning's button listeners
     * dismiss it.
     */
    JDDialog confirmDialog = null;

    /**订单领券逻辑*/
    public final void loadCouponInfo(Order order, MtaPackage mtaPackage, OnPaySuccessListener onPaySuccessListener) {
        if(null==order)
            return;
        // Registered before the request, so any later dismiss clears the shared instance.
        setOnDismissListener(new ClearInstanceOnDismissListener(this));
        CouponPayHelper.payWithCoupon(order.orderId, new CouponLoadCallback(this, order, mtaPackage, onPaySuccessListener));

    }

    /**展示优惠组合选择*/
    public final void showCouponList(CouponInfo couponInfo, Order order, MtaPackage mtaPackage, CouponDialog.OnPaySuccessListener onPaySuccessListener) {
        final BaseActivity activity = getActivity();
        if (activity != null) {

            // "NULL" is the placeholder used in the tracking labels when order info is absent.
            final String selectedTip = couponInfo.orderInfo==null?"NULL":couponInfo.orderInfo.selectedCouponSizeTip;
            final CouponInfoView couponInfoView = new CouponInfoView(activity, couponInfo);
            //退出支付
            couponInfoView.setCancelListener(new ExitClickListener(this, couponInfo, activity, order, selectedTip));
            //支付
            couponInfoView.setSubmitListener(new PayClickListener(this, couponInfo, activity, order, selectedTip, onPaySuccessListener, mtaPackage));
            super.addContentWithHeight(couponInfoView, "", 0.7f);
        }
    }

    public static interface OnPaySuccessListener {
        void onPaySuccess();
    }
}
