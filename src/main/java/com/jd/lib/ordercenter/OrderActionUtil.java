/*
 * Static actions for the order list: confirming receipt, paying, deleting an order, setting a
 * message badge, adding a SKU to the cart and playing the fly-to-cart animation. Each dialog wires
 * small listener classes to its two buttons. The delete path runs through
 * DeleteOrderClickListener, DeleteOrderCallback and the two runnables, which share the deleting
 * flag to mark a delete in progress. Callers supply the activity or context and any analytics
 * packages.
 */
package com.jd.lib.ordercenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.core.delegate.tip.TipHelper;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.mta.MtaReporter;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.entity.cart.CartSkuSummary;
import com.weltetia.common.entity.cart.methodEntity.CartAddUniformEntity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.AnimUtils;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;

/**
 * 订单列表页操作工具类
 *
 */
public final class OrderActionUtil {

    /**
     * Static and package-private, so there is one flag for the whole process, shared by every
     * delete dialog. DeleteOrderCallback sets and clears it.
     */
    static boolean deleting;

    public static void showReceiveGoodsDialog(final BaseActivity activity, final String orderId, final int orderType) {
        // Same as the analytics variant but with no package, so confirming sends no report.
        showReceiveGoodsDialogWithMta(activity, orderId, orderType, null);
    }

    public static void showReceiveGoodsDialogWithMta(final BaseActivity activity, final String orderId, final int orderType, MtaPackage pack) {
        // A null activity returns before any dialog is built. The left button ("not received")
        // only dismisses; the right button ("received") confirms receipt through
        // ConfirmGoodsClickListener.
        if (activity == null) {
            return;
        }
        final MtaPackage mtaPackage = pack;
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(
                activity, activity.getResources().getString(R.string.pg_my_order_receive_goods_confirm),
                activity.getResources().getString(R.string.order_is_not_recieved),
                activity.getResources().getString(R.string.order_is_recieved));
        dialog.setOnLeftButtonClickListener(new DismissDialogListener(dialog));
        dialog.setOnRightButtonClickListener(new ConfirmGoodsClickListener(mtaPackage, activity, dialog, orderId, orderType));
        dialog.show();
    }

    /**
     * 跳转到收银台支付
     */
    public static void payOrder(final Context context, final Order order, MtaPackage pack) {
        // Reports analytics first, then opens the cashier with the order id, pay type, price and
        // pay source id. The order type is passed as a string, so 22 becomes "22".
        MtaReporter.report(context, pack);
        OrderJumpHelper.openCashier(context, order.getOrderId(), order.payTypeCode,
                order.orderType + "", order.getOrderPrice(), order.paySourceId);
    }

    /**
     * Bage 展示和文案设置
     *
     * @param countView Bage图标View
     */
    public static void setBadgeCount(TextView countView, int msgCount) {
        // A count above 99 shows "99+", 1 to 99 shows the number, and zero or a negative count
        // hides the view. INVISIBLE keeps the view's layout space, so neighbouring views do not
        // shift.
        if (msgCount > 0) {
            countView.setVisibility(View.VISIBLE);

            if (msgCount > 99) {
                countView.setText("99+");
            } else {
                countView.setText(String.valueOf(msgCount));
            }
            TextStyler.applyStyle(countView, (byte) 3);
        } else {
            countView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 回调当前购物车种类数量
     */
    public static void addSkuToCart(String skuId, Context context, final CartCountCallback cartCountCallback) {
        // Builds a single-item request for skuId with quantity 1 and an empty pack list.
        ArrayList<CartSkuSummary> req0Data = new ArrayList<>();
        req0Data.add(new CartSkuSummary(skuId, 1));
        TipHelper mtaTask = DelegatingModuleRegistry.getInstance().getTipHelper();
        final ShoppingBaseController.ShoppingMultiListener cartAddListener = new CartAddListener(mtaTask, context, cartCountCallback);

        final CartAddUniformEntity cartEntity = new CartAddUniformEntity();
        cartEntity.isEffect = false;
        cartEntity.isNotify = false;
        cartEntity.isNoResponse = true;
        cartEntity.listener = cartAddListener;
        // myActivity is set only for a BaseActivity context; otherwise it stays unset.
        if (context instanceof BaseActivity) {
            cartEntity.myActivity = (BaseActivity) context;
        }
        cartEntity.skuList = req0Data;
        cartEntity.packList = new ArrayList<>();
        ShoppingBaseController.addCartUniform(cartEntity);
    }

    /**
     * 加入购物车动画
     */
    public static void playAddCartAnim(SimpleDraweeView flyView, TextView cartCountView, Context activity, ImageView cartView, String imageUrl,
                                       final Runnable onFinishAction) {
        // The flight starts at the centre of cartView and ends at its top-right corner, both in
        // window coordinates. For example, a 100 by 60 view at (200, 400) starts at (250, 430) and
        // ends at (300, 400).
        int w = cartView.getWidth();
        int h = cartView.getHeight();
        // A new view shows imageUrl with corners rounded to 25dp converted to pixels. This view,
        // not flyView's image, is what gets animated.
        SimpleDraweeView imageView = new SimpleDraweeView(activity);
        // 商品图标 图片显示选项存储器
        final JDDisplayImageOptions imageOptions = new JDDisplayImageOptions();
        imageOptions.displayer(new JDRoundedBitmapDisplayer(DPIUtil.dip2px(25.0f)));
        JDImageUtils.displayImage(imageUrl, imageView, imageOptions);

        int[] locations = new int[2];
        cartView.getLocationInWindow(locations); //获取在当前窗口内的绝对坐标
        int[] start_location = new int[2];
        start_location[0] = (w >> 1) + locations[0];//动画开始位置 X
        start_location[1] = (h >> 1) + locations[1];//动画开始位置 Y

        int[] end_location = new int[2];
        end_location[0] = w + locations[0];//动画结束位置 X
        end_location[1] = locations[1];//动画结束位置 Y

        // When the flight ends, CartAnimFinishListener animates cartCountView and runs
        // onFinishAction.
        AnimUtils.startAddCarAnim(activity, imageView, start_location, end_location, flyView, new CartAnimFinishListener(activity, cartCountView, onFinishAction), 50);
    }

    public static void showDeleteOrderDialog(final BaseActivity activity, final Order order, final Runnable onSuccess, MtaPackage pagv, MtaPackage agv) {
        final MtaPackage pack = pagv;
        final MtaPackage agvPgv = agv;
        // The tip helper is fetched once per dialog and passed down. Both failure runnables read
        // it from there, so a null helper means failures show no tip.
        final TipHelper orderHelper = DelegatingModuleRegistry.getInstance().getTipHelper();

        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle6(activity, activity.getResources().getString(R.string.delete_order_sure),
                activity.getResources().getString(R.string.delete_order_remind), activity.getResources().getString(R.string.lib_oc_cancel), activity.getResources().getString(R.string.lib_oc_delete));
        // Cancel reports pagv and closes the dialog. Delete reports agv and starts the request.
        // onSuccess runs on the activity only when the task reports success.
        dialog.setOnLeftButtonClickListener(new DialogCancelClickListener(activity, pack, dialog));
        dialog.setOnRightButtonClickListener(new DeleteOrderClickListener(activity, agvPgv, order, onSuccess, orderHelper, dialog));
        dialog.show();
    }
}
