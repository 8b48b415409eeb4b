/*
 * Shows a bottom dialog where the user applies coupons to an order before paying. showCouponView
 * asks CouponPayHelper for the order's coupon info, and getData fills the dialog with a
 * CouponPayView whose close and confirm buttons are wired here. Confirming submits the selected
 * coupons. On success the order price is updated, the caller's ReCallBack runs and payment opens;
 * on failure a two-button error dialog may appear. A static field shares one dialog instance and
 * is cleared on dismiss, and every step reads the activity through a weak reference, doing nothing
 * once it is gone.
 */
package com.jd.lib.ordercenter.couponview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.OrderCenterHelper;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.ui.ordercenterdialog.OrderCenterDialog;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.jd.lib.ordercenter.couponview.bean.OrderCouponInfo;
import com.weltetia.common.ui.JDBottomDialog;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

import java.lang.ref.WeakReference;

public class CouponViewDialog extends JDBottomDialog {

    /**
     * Error dialog is created lazily and then reused on later failures, so its message and button
     * texts are the ones passed when it was first created.
     */
    private JDDialog jdDialog = null;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built dialog to
     * other threads.
     */
    private static volatile CouponViewDialog instance = null;
    /**
     * Stays null when the context is not a CompactBaseActivity; getActivity then returns null and
     * the coupon callbacks skip all their work.
     */
    private WeakReference<CompactBaseActivity> mActivity;

    public CouponViewDialog(Context context) {
        super(context);
        if (context instanceof CompactBaseActivity) {
            this.mActivity = new WeakReference<>((CompactBaseActivity) context);
        }
    }

    /**
     * Once an instance exists, later calls return it until a dismiss clears the field, unless it
     * is not showing and was built for a different context, in which case a new one is built.
     */
    public static CouponViewDialog getInstance(Context context) {
        // The context is compared by identity; the check is repeated inside the lock because
        // another thread may have replaced the instance after the first check.
        if(instance == null || (!instance.isShowing() && instance.getActivity() != context)) {
            synchronized (OrderCenterDialog.class) {
                if(instance == null || (!instance.isShowing() && instance.getActivity() != context)) {
                    instance = new CouponViewDialog(context);
                }
            }
        }
        return instance;
    }

    /**
     * Acts on the shared instance, not necessarily this object; clearing the field makes the next
     * getInstance build a fresh dialog.
     */
    public void setDismiss() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    public void showCouponView(Order order, MtaPackage mtaPackage, ReCallBack callBack) {
        if (order == null) {
            return;
        }

        // Any dismiss, whether close button, successful submit or otherwise, clears the shared
        // field so a later getInstance does not hand back a dismissed dialog; each call replaces
        // the previous listener.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (instance != null) {
                    instance = null;
                }
            }
        });

        // Results arrive through this callback; view work is handed to activity.post instead of
        // running directly in the callback.
        CouponPayHelper.payWithCoupon(order.getOrderId(), new CouponInfoCallback() {
            @Override
            public void onCouponInfoLoaded(CouponInfo couponInfo) {
                CompactBaseActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                activity.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null response shows nothing and sends no exposure event.
                        if (couponInfo == null) {
                            return;
                        }
                        // The content is rebuilt from this response first; a dialog that is
                        // already showing is not shown a second time.
                        getData(couponInfo, order, mtaPackage, callBack);
                        if (!isShowing()) {
                            show();
                        }

                        new OrderCenterMtaManager().mtaExpoClick(activity, "OrderSettleAccounts_PV", orderSettleAccountsPv(couponInfo, order), "OrderCenter_SettleAccounts");
                    }
                });

            }

            // A failed request is ignored: no dialog appears and payment is not opened.
            @Override
            public void onRequestFailed() {

            }

            // This outcome skips the dialog entirely and opens payment for the order directly.
            @Override
            public void onRequestSuccess() {
                CompactBaseActivity activity = getActivity();
                if (activity != null) {
                    OrderCenterHelper.goToPay(activity, order.getOrderId(), mtaPackage);
                }
            }
        });

    }

    public void getData(CouponInfo couponInfo, Order order, MtaPackage mtaPackage, ReCallBack callBack) {

        CompactBaseActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        // Captured when the view is built, with "NULL" when there is no order info; click events
        // log it beside the tip read at click time, so both the initial and the current value are
        // recorded.
        String ctype = "NULL";
        if (couponInfo.orderInfo != null) {
            ctype = couponInfo.orderInfo.selectedCouponSizeTip;
        }

        final String finalCtype = ctype;

        CouponPayView view = new CouponPayView(activity, couponInfo);

        view.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also runs the listener set in showCouponView, which clears the shared
                // instance.
                dismiss();

                OrderCouponInfo orderInfo = couponInfo.orderInfo;

                if (orderInfo != null) {
                    // Event value is the PV string, then size_discount_tip from
                    // orderSettleAccountsPayConfirm, then the build-time tip and the current tip,
                    // each joined by "_".
                    OrderCenterMtaManager.mtaClick(activity, "OrderSettleAccounts_Exit", orderSettleAccountsPv(couponInfo, order) + "_" + orderSettleAccountsPayConfirm(orderInfo) + "_" +
                            PersonalOrderUtil.getMtaStr(finalCtype) + "_" + PersonalOrderUtil.getMtaStr(orderInfo.selectedCouponSizeTip), "OrderCenter_SettleAccounts");
                }
            }
        });

        view.setToCashierListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCouponInfo orderInfo = couponInfo.orderInfo;

                if (orderInfo != null) {
                    OrderCenterMtaManager.mtaClick(activity, "OrderSettleAccounts_PayConfirm", orderSettleAccountsPv(couponInfo, order) + "_" + orderSettleAccountsPayConfirm(orderInfo) + "_" +
                            PersonalOrderUtil.getMtaStr(finalCtype) + "_" + PersonalOrderUtil.getMtaStr(orderInfo.selectedCouponSizeTip),
                            "OrderCenter_SettleAccounts");
                    // Sends the order id with the currently selected coupon ids; nothing is
                    // submitted when orderInfo is null.
                    CouponPayHelper.submitCouponOrder(orderInfo.orderId, orderInfo.selectedCouponIds, new CouponResultCallback() {
                        @Override
                        public void onSuccess() {
                            if (activity == null) {
                                return;
                            }

                            activity.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismiss();
                                    // The order's displayed price is overwritten only when a
                                    // non-empty actual balance came back; otherwise it keeps its
                                    // old value.
                                    if (!TextUtils.isEmpty(orderInfo.actualBalance)) {
                                        order.priceInfo.price = orderInfo.actualBalance;
                                    }
                                    // callBack is used without a null check, so showCouponView
                                    // must be given a non-null ReCallBack.
                                    callBack.setRefresh();
                                    OrderCenterHelper.goToPay(activity, order.getOrderId(), mtaPackage);
                                }
                            });
                        }

                        // A request error is ignored and the coupon dialog stays open.
                        @Override
                        public void onRequestError() {

                        }

                        @Override
                        public void onFailure(String resultMsg, String buttonText1, String buttonText2) {

                            if (activity == null) {
                                return;
                            }

                            activity.post(new Runnable() {
                                @Override
                                public void run() {
                                    showErrorDialog(resultMsg, buttonText1, buttonText2, order, mtaPackage);
                                }
                            });
                        }
                    });

                }
            }
        });

        // The view is added with an empty string and 0.7f as the height argument.
        addContentWithHeight(view, "", 0.7f);
    }

    private void showErrorDialog(String resultMsg, String buttonText1, String buttonText2, Order order, MtaPackage mtaPackage) {
        CompactBaseActivity activity = getActivity();
        // The error dialog is shown only when the message and both button texts are non-empty;
        // otherwise a failure produces no visible reaction.
        if (!TextUtils.isEmpty(resultMsg) && !TextUtils.isEmpty(buttonText1) && !TextUtils.isEmpty(buttonText2)) {
            if (jdDialog == null && activity != null) {
                jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, resultMsg, buttonText1, buttonText2);
            }
            if (jdDialog == null) {
                return;
            }
            // Listeners are set again on each failure so the right button captures this call's
            // order and mtaPackage.
            jdDialog.setOnLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jdDialog.dismiss();
                }
            });

            jdDialog.setOnRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jdDialog.dismiss();
                    if (activity != null) {
                        OrderCenterHelper.goToPay(activity, order.getOrderId(), mtaPackage);
                    }
                }
            });
            if (!jdDialog.isShowing()) {
                jdDialog.show();
            }
        }
    }

    /**
     * Builds "orderId_source_price_yushouBargin_shouldBalanceTip_fee", with each field after
     * source passed through getMtaStr. For example, orderId 100 with paySourceId "1" begins
     * "100_orderdetail_". order must be non-null because it is read before the null checks.
     */
    private String orderSettleAccountsPv(CouponInfo couponInfo, Order order) {


        String sourProduct = "orderlist";
        if (TextUtils.equals(order.paySourceId, "1")) {
            sourProduct = "orderdetail";
        }

        // Without order info the whole value collapses to "NULL".
        if (couponInfo == null || couponInfo.orderInfo == null) {
            return "NULL";
        }

        OrderCouponInfo orderInfo = couponInfo.orderInfo;

        String price = "";

        if (orderInfo != null) {
            price = orderInfo.price;
        }

        String yushouBargin = orderInfo.yushouBargin;

        String shouldBalanceTip = orderInfo.shouldBalanceTip;

        return orderInfo.orderId + "_" + sourProduct + "_" + PersonalOrderUtil.getMtaStr(price) + "_" +
                PersonalOrderUtil.getMtaStr(yushouBargin) + "_" +  PersonalOrderUtil.getMtaStr(shouldBalanceTip) + "_" + PersonalOrderUtil.getMtaStr(orderInfo.fee);
    }

    private String orderSettleAccountsPayConfirm(OrderCouponInfo orderInfo) {
        // Fields are joined as they are, without getMtaStr; selectedCouponSize 2, couponDiscount
        // "10" and actualBalanceTip "x" give "2_10_x".
        return orderInfo.selectedCouponSize + "_" + orderInfo.couponDiscount + "_" + orderInfo.actualBalanceTip;
    }

    /**
     * Returns null when no activity was captured or it has been garbage collected.
     */
    private CompactBaseActivity getActivity() {
        if(mActivity == null || mActivity.get() == null){
            return null;
        }
        return mActivity.get();
    }

    /**
     * Implemented by the caller and invoked after coupons are submitted successfully, before
     * payment opens.
     */
    public interface ReCallBack {
        void setRefresh();
    }

}
