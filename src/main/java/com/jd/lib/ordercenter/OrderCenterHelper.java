/*
 * Static helpers for order screens: confirm-receipt and delete-order dialogs, a cart-count badge,
 * and a fly-to-cart animation. The two dialogs send their request only from the right button, and
 * each records a click through OrderMtaUtils first. Deletion goes through
 * OrderHelper.deleteOrderById. Its listener shares the static requestLock flag with every other
 * deleteOrder call, setting it in onReady and clearing it in onEnd or onError. The outcome, a
 * callback or a failure toast, is then handed to the activity's post.
 */
package com.jd.lib.ordercenter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.action.AbstractConfirmGoodsAction;
import com.jd.lib.ordercenter.action.ConfirmGoodsBusinessAction;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.mta.OrderMtaUtils;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.OrderToastUtils;
import com.jd.lib.ordercenter.mygoodsorderlist.param.ConfirmGoodsParam;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.jd.lib.ordercenter.utils.YHDPayUtils;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.AnimUtils;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 订单中心帮助类
 */
public class OrderCenterHelper {

    /**
     * Largest count shown as a number; anything above it is shown as CART_COUNT_MAN, which reads
     * "99+".
     */
    public static final int CART_COUNT_NINE = 99;
    public static final String CART_COUNT_MAN = CART_COUNT_NINE + "+";
    public static final int CART_COUNT_ZERO = 0;

    /**
     * 确认收货
     */
    public static void doConfirmTakeGoods(final CompactBaseActivity activity, final String orderId,
                                          final int orderType, final MtaPackage mtaPackage, final String fromPage) {
        // With a null activity no dialog is shown and no request is sent.
        if (activity != null) {
            // The left button (order_is_not_recieved) only closes the dialog; the right button
            // (order_is_recieved) confirms receipt.
            final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, activity.getResources().getString(R.string.pg_my_order_receive_goods_confirm),
                    activity.getResources().getString(R.string.order_is_not_recieved), activity.getResources().getString(R.string.order_is_recieved));
            dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOnRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is tracked only on confirmation, before the dialog closes and the
                    // request starts.
                    OrderMtaUtils.mtaClick(activity, mtaPackage);
                    dialog.dismiss();
                    AbstractConfirmGoodsAction confirmGoodsAction = new ConfirmGoodsBusinessAction();
                    ConfirmGoodsParam confirmGoodsParam = new ConfirmGoodsParam();
                    confirmGoodsParam.setOrderId(orderId);
                    confirmGoodsParam.setOrderType(orderType);
                    // The cast needs the activity to be a BaseActivity; otherwise a
                    // ClassCastException is thrown at tap time, not when the dialog is built.
                    confirmGoodsParam.setActivity((BaseActivity) activity);
                    confirmGoodsParam.setFromPage(fromPage);
                    // ConfirmGoodsBusinessAction builds the request from
                    // AbstractConfirmGoodsAction.configHttp, which reads only the order id from
                    // this param. Reply handling is left to that subclass.
                    confirmGoodsAction.doRequest(confirmGoodsParam);
                }
            });
            dialog.show();
        }
    }

    /**
     * 去支付
     */
    public static void goToPay(Context context, String id, MtaPackage mtaPackage) {
        // mtaPackage must not be null, because its mEventId is read on the next line, and context
        // must be a CompactBaseActivity for the cast.
        OrderMtaUtils.mtaClick(context, mtaPackage);

        YHDPayUtils.queryPayUrl((CompactBaseActivity) context, id, mtaPackage.mEventId);
    }

    /**
     * 处理购物车数量
     */
    public static void handleCartCount(TextView productShoppingCartCount, int productShoppingCartNumber) {
        // Worked cases: 0 or a negative count makes the badge INVISIBLE, so it keeps its layout
        // space; 5 shows "5"; 120 shows "99+".
        if (productShoppingCartNumber > CART_COUNT_ZERO) {
            productShoppingCartCount.setVisibility(View.VISIBLE);
            if (productShoppingCartNumber > CART_COUNT_NINE) {
                productShoppingCartCount.setText(CART_COUNT_MAN);
            } else {
                productShoppingCartCount.setText(String.valueOf(productShoppingCartNumber));
            }
            // The style is applied only when the badge is shown.
            TextStyler.applyStyle(productShoppingCartCount, (byte) 3);
        } else {
            productShoppingCartCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 处理购物车动画
     */
    public static void handleShoppingCartAnimation(SimpleDraweeView shoppingCartIcon, final TextView productShoppingCartCount,
                                                   final Context context, ImageView imageView, String imgSrcUrl, final Runnable run) {
        // The size is read now, so the view must already be laid out; before layout both values
        // are 0, and both points collapse to the view's top-left corner.
        int bordW = imageView.getWidth();
        int bordH = imageView.getHeight();
        // A new view loaded with the product image, with 25dp rounded corners, is the copy that
        // flies to the cart.
        final SimpleDraweeView img = new SimpleDraweeView(context);
        JDDisplayImageOptions options = new JDDisplayImageOptions();
        options.displayer(new JDRoundedBitmapDisplayer(DPIUtil.dip2px(25.0f)));
        JDImageUtils.displayImage(imgSrcUrl, img, options);
        final int[] points = new int[2];
        imageView.getLocationInWindow(points);
        // Shifting right by one halves the size. For a 200x160 view at window position (40, 300),
        // the start point is its centre (140, 380) and the second point is its top-right corner
        // (240, 300).
        int mHalfWidth = bordW >> 1;
        int mHalfHeight = bordH >> 1;
        AnimUtils.startAddCarAnim(context, img,
                new int[]{points[0] + mHalfWidth, points[1] + mHalfHeight},
                new int[]{points[0] + bordW, points[1]}, shoppingCartIcon,
                new AnimUtils.OnAnimFinishListener() {

                    @Override
                    public void onFinish() {
                        // After the flight, the badge plays add_shoppingcar_anim, and then the
                        // optional callback runs.
                        final Animation animation = AnimationUtils.loadAnimation(
                                context, R.anim.add_shoppingcar_anim);
                        productShoppingCartCount.startAnimation(animation);
                        if (run != null) {
                            run.run();
                        }
                    }
                }, 50);

    }

    /**
     * Static, so every deleteOrder call in the process shares this one flag.
     */
    private static boolean requestLock = false;

    /**
     * 删除订单
     *
     * @param order
     * @param callBack
     */
    public static void deleteOrder(final CompactBaseActivity context, final Order order, final Runnable callBack, final MtaPackage mtaPackageLeft, final MtaPackage mtaPackageRight) {
        // Left is cancel and right is delete, and each button tracks its own MtaPackage.
        final JDDialog dialog = JDDialogFactory.getInstance()
                .createJdDialogWithStyle6(context, context.getResources().getString(R.string.delete_order_sure),
                        context.getResources().getString(R.string.delete_order_remind),context.getResources().getString(R.string.lib_oc_cancel),
                        context.getResources().getString(R.string.lib_oc_delete_confirm));
        dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderMtaUtils.mtaClick(context, mtaPackageLeft);
                dialog.dismiss();
            }
        });
        dialog.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderMtaUtils.mtaClick(context, mtaPackageRight);
                // The request is sent only from the right button, and the dialog is dismissed
                // after the request is issued.
                OrderHelper.deleteOrderById(context, order.getOrderId(), new HttpGroup.OnCommonListener() {

                    @Override
                    public void onEnd(HttpResponse httpResponse) {
                        try {
                            boolean deletesuccess = false;
                            // Deletion counts as successful only if the reply has a "value" object
                            // whose "result" is true; a missing object or key counts as failure.
                            JDJSONObject valueObject = httpResponse.getFastJsonObject().optJSONObject("value");
                            if (valueObject != null) {
                                deletesuccess = valueObject.optBoolean("result", false);
                            }
                            requestLock = false;

                            // The result is copied to a final local so the posted Runnable can
                            // capture it.
                            final boolean finalDeletesuccess = deletesuccess;
                            // Success runs the caller's callback, if any; failure shows the
                            // delete-failed toast.
                            context.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (finalDeletesuccess) {
                                        if (callBack != null) {
                                            callBack.run();
                                        }
                                    } else {
                                        OrderToastUtils.centerToast(context.getString(R.string.order_list_message_delete_failed));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // If reading the reply throws, the exception is printed only when
                            // debug logging is on, and neither the callback nor a toast runs.
                            if (OKLog.D) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(HttpError httpError) {

                        // A network error clears the flag and shows the same toast as a false
                        // result.
                        requestLock = false;
                        context.post(new Runnable() {
                            @Override
                            public void run() {
                                OrderToastUtils.centerToast(context.getString(R.string.order_list_message_delete_failed));
                            }
                        });
                    }

                    @Override
                    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
                        // When the request is about to start, the flag is set if it is not already
                        // set.
                        if (requestLock) {
                            return;
                        }

                        requestLock = true;
                    }
                });
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
