/*
 * Fills the payment section of one order-list row: a line naming who created the order, a price
 * title and formatted amount, and up to two action buttons. doBusiness binds the template data and
 * keeps it in floorData, and the click handlers read order ids from that field later. The buttons
 * are first filtered by the order's business type, then built one by one into viewList, and then
 * added to buttonLayout in reverse order. Clicks go through handleButton to pay, confirm receipt,
 * open logistics or cancel. initView must run before showData, because doBusiness uses
 * buttonLayout.
 */
package com.jd.lib.ordercenter.neworderlist.floor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.action.UpdateOrderBusinessAction;
import com.jd.lib.ordercenter.core.model.OrderOptButton;
import com.jd.lib.ordercenter.core.utils.DPIUtil;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListPayInfoFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.OrderListPayInfoTemplate;
import com.jd.lib.ordercenter.neworderlist.param.UpdateOrderParam;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.oklog.OKLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 查询页面
 * #支付信息区
 */
public class OrderListPayInfoFloor extends AbstractOrderListFloor<OrderListPayInfoTemplate> {
    /**
     * Log tag used by handleButton when OKLog.D is on.
     */
    public static final String TAG = "OrderListPayInfoFloor";

    /**
     * Holds the action buttons; initView looks it up, and doBusiness empties it, hides it and
     * refills it on every bind.
     */
    private LinearLayout buttonLayout;


    /**
     * Buttons in the order they should be added to the layout, reversed. It is replaced by a new
     * empty list at the start of each doBusiness, so buttons from an earlier bind never carry
     * over.
     */
    private List<View> viewList;
    /**
     * The data from the last bind. Button handlers read sourceData.orderId, pin, businessType and
     * idPymentType from here when the button is tapped, not when it was built.
     */
    private OrderListPayInfoFloorData floorData;
    /**
     * Kept so that cancel and confirm requests can pass along mOrderState when it is present.
     */
    private OrderListFloorData orderListFloorData;

    public OrderListPayInfoFloor(Context context, OrderListFloorData orderListFloorData, String assemblyId, ViewGroup fragment) {
        super(context, orderListFloorData, assemblyId, fragment);
        this.orderListFloorData = orderListFloorData;
    }

    @Override
    protected void initView() {
        buttonLayout = (LinearLayout) findViewById(R.id.order_list_pay_info_button_layout);
    }


    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }


    /**
     * A null template does nothing, so the views keep whatever an earlier bind put in them.
     */
    @Override
    public void showData(OrderListPayInfoTemplate floorEntity) {
        if (floorEntity != null) {
            doBusiness(floorEntity);
        }

    }

    @Override
    public ViewGroup createRootView(ViewGroup fragment) {
        ViewGroup view = inflate(R.layout.order_list_pay_info_floor, fragment);
        return view;
    }


    /**
     * Starts from an empty viewList and a hidden, empty button row. If data.data is null, nothing
     * else changes, and the text views keep their earlier values.
     */
    private void doBusiness(OrderListPayInfoTemplate data) {
        viewList = new ArrayList<>();
        floorData = data.data;
        buttonLayout.removeAllViews();
        buttonLayout.setVisibility(View.GONE);
        if (floorData != null) {
            // The creator line is only shown when sourceData has a non-empty pin; otherwise that
            // view is hidden. Creator types "0", "1" and "2" select
            // different strings, and any other value hides the line.
            if (floorData.sourceData != null && !TextUtils.isEmpty(floorData.sourceData.pin)) {
                if (TextUtils.equals(floorData.sourceData.orderCreatorType, "0")) {
                    mBindHelper.setText(mRootView, R.id.order_list_pay_order_user_info, getResources().getString(R.string.order_list_order_info_customer, floorData.sourceData.pin));
                    mBindHelper.setVisible(mRootView, R.id.order_list_pay_order_user_info);
                } else if (TextUtils.equals(floorData.sourceData.orderCreatorType, "1")) {
                    mBindHelper.setText(mRootView, R.id.order_list_pay_order_user_info, getResources().getString(R.string.order_list_order_info_assistant, floorData.sourceData.pin));
                    mBindHelper.setVisible(mRootView, R.id.order_list_pay_order_user_info);
                }else if (TextUtils.equals(floorData.sourceData.orderCreatorType, "2")) {
                    mBindHelper.setText(mRootView, R.id.order_list_pay_order_user_info, getResources().getString(R.string.order_list_order_info_shop, floorData.sourceData.pin));
                    mBindHelper.setVisible(mRootView, R.id.order_list_pay_order_user_info);
                } else {
                    mBindHelper.setVisible(mRootView, R.id.order_list_pay_order_user_info, false);
                }
            } else {
                mBindHelper.setVisible(mRootView, R.id.order_list_pay_order_user_info, false);
            }

            // 设置付款
            mBindHelper.setText(mRootView, R.id.order_list_pay_info_stock_price_title, floorData.stockPriceTitle);
            // The amount goes through the same money formatter that the ware floor uses for its
            // amounts.
            mBindHelper.setText(mRootView, R.id.order_list_pay_info_stock_price_value, OrderHelper.setFormatMoneyText(floorData.stockPriceValue));
            List<OrderOptButton> buttons = floorData.buttons;


            // Filtering removes entries from floorData.buttons itself through the iterator, so the
            // bound data is changed. Business type "1" keeps buttons that pass listfilterButton,
            // types "2" to "4" keep those that pass yongjinListfilterButton, and any other type,
            // or a null sourceData, keeps every button.
            if (buttons != null && floorData.sourceData != null) {
                Iterator<OrderOptButton> it = buttons.iterator();
                if("1".equals(floorData.sourceData.businessType)) {  //京东普通订单
                    while (it.hasNext()) {
                        OrderOptButton x = it.next();
                        if (!OrderHelper.listfilterButton(x.showLabelId)) {
                            it.remove();
                        }
                    }
                }else if("2".equals(floorData.sourceData.businessType)||"3".equals(floorData.sourceData.businessType)||"4".equals(floorData.sourceData.businessType) ){  //京东佣金订单
                    while (it.hasNext()) {
                        OrderOptButton x = it.next();
                        if (!OrderHelper.yongjinListfilterButton(x.showLabelId)) {
                            it.remove();
                        }
                    }
                }
            }


            //设置按钮
            if (buttons != null && buttons.size() > 0) {
                int nNum = buttons.size();
                buttonLayout.removeAllViews();
                for (int i = 0; i < Math.min(2, nNum); i++) {
                    OrderOptButton optButton = buttons.get(i);
                    if (isValidButton(optButton.showLabelId)) {
                        displayButton(optButton);
                    }
                }

                //由于要将主按钮布置在最右边，所以得按顺序写在底下
                for (int i = viewList.size() - 1; i >= 0; i--) {
                    View v = viewList.get(i);
                    buttonLayout.addView(v);
                }
                buttonLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Builds one Button, 80 by 26 dp with a 5 dp left margin, and only adds it to viewList;
     * doBusiness attaches it to the layout. Labels 1 and 5 get the blue background, white text and
     * the front slot, and all other labels get the common secondary style and go at the back. A
     * null button is skipped.
     */
    private void displayButton(final OrderOptButton optButton) {
        if (optButton != null) {
            TextView btn = new Button(mBaseActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DPIUtil.dip2px(80), DPIUtil.dip2px(26));
            layoutParams.leftMargin = DPIUtil.dip2px(mBaseActivity, 5);
            layoutParams.gravity = Gravity.CENTER;
            btn.setLayoutParams(layoutParams);
            //主按钮右对齐
            if (optButton.showLabelId == 1 || optButton.showLabelId == 5) {//立即支付-1，确认收货-5
                btn.setBackgroundResource(R.drawable.button_list_blue);
                btn.setTextColor(0xFFFFFFFF);
                viewList.add(0, btn);
            } else {
                btn.setBackgroundResource(com.weltetia.common.R.drawable.button_e);
                ColorStateList csl = ContextCompat.getColorStateList(mBaseActivity, com.weltetia.common.R.color.button_c_font_color);
                btn.setTextColor(csl);
                viewList.add(btn);
            }

            // Zero padding, one line and an end ellipsis keep long labels inside the fixed 80 dp
            // width.
            btn.setPadding(0, 0, 0, 0);
            btn.setTextSize(13);
            btn.setSingleLine();
            btn.setEllipsize(TextUtils.TruncateAt.END);
            btn.setText(optButton.showLabel);
            // When canClick is false the button is disabled, so its handleButton call never
            // happens.
            btn.setEnabled(optButton.canClick);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleButton(optButton.showLabelId);
                }
            });
        }
    }

    /**
     * Uses the same check as business type "1", whatever the order's actual business type is.
     */
    private boolean isValidButton(int showLabelId) {
        boolean isValid = false;
        isValid = OrderHelper.listfilterButton(showLabelId);
        return isValid;
    }

    /**
     * Maps label ids to actions: 1 pays, 5 confirms receipt, 7 opens logistics and 15 cancels. Any
     * other id only writes a debug log.
     */
    private void handleButton(int showLabelId) {
        switch (showLabelId) {
            case 1:
                goToPay();
                if (OKLog.D) OKLog.d(TAG, "立即支付");
                break;
            case 5:
                doConfirmGoods();
                if (OKLog.D) OKLog.d(TAG, "确认收货");
                break;
            case 7:
                goToLogistics();
                if (OKLog.D) OKLog.d(TAG, "查看物流");
                break;
            case 15:
                cancelOrder();
                if (OKLog.D) OKLog.d(TAG, "取消订单");
                break;
            default:
                if (OKLog.D) OKLog.d(TAG, "未知功能");
        }
    }

    /**
     * Passes the order id and pin under the keys "orderId" and "wjPin" to the order-center
     * logistics deep link.
     */
    private void goToLogistics() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", floorData.sourceData.orderId);
        bundle.putString("wjPin", floorData.sourceData.pin);
        DeepLinkOrderCenterHelper.startLogistics(mBaseActivity, bundle);
    }

    /**
     * Shows a confirm dialog and does nothing when there is no activity. The left button only
     * dismisses it. The right button dismisses it and sends an order update with opt type "4" and
     * from-page 1 for the current order.
     */
    private void cancelOrder() {
        if (mBaseActivity != null) {
            final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(mBaseActivity, mBaseActivity.getResources().getString(R.string.order_list_cancel_order_text),
                    mBaseActivity.getResources().getString(R.string.order_list_cancel_order_return),
                    mBaseActivity.getResources().getString(R.string.order_list_cancel_order_sure));
            dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    dialog.dismiss();
                }
            });
            dialog.setOnRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    dialog.dismiss();
                    UpdateOrderBusinessAction action = new UpdateOrderBusinessAction();
                    UpdateOrderParam updateOrderParam = new UpdateOrderParam();
                    updateOrderParam.setOrderId(floorData.sourceData.orderId);
                    updateOrderParam.setOptType("4");
                    updateOrderParam.setFromPage(1);
                    updateOrderParam.setActivity(mBaseActivity);
                    // Order state is set only when the list data carries one; otherwise the
                    // parameter is left as it is.
                    if (orderListFloorData != null && orderListFloorData.mOrderState != null) {
                        updateOrderParam.setOrderState(orderListFloorData.mOrderState);
                    }
                    action.doRequest(updateOrderParam);
                }
            });
            dialog.show();
        }

    }

    /**
     * Hands the order id, payment type and business type to the order jump API. It uses mContext,
     * while the dialogs use mBaseActivity.
     */
    private void goToPay() {
        OpenOrderApiHelper.getOrderJump().orderClickGoToPay(mContext, floorData.sourceData.orderId, floorData.idPymentType, floorData.sourceData.businessType);

    }

    /**
     * Works the same way as cancelOrder, with the receipt-confirm strings, but sends opt type "5".
     */
    private void doConfirmGoods() {
        if (mBaseActivity != null) {
            final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(mBaseActivity, mBaseActivity.getResources().getString(R.string.pg_my_order_receive_goods_confirm)
                    , mBaseActivity.getResources().getString(R.string.order_is_not_recieved)
                    , mBaseActivity.getResources().getString(R.string.order_is_recieved));
            dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setOnRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    UpdateOrderBusinessAction action = new UpdateOrderBusinessAction();
                    UpdateOrderParam updateOrderParam = new UpdateOrderParam();
                    updateOrderParam.setOrderId(floorData.sourceData.orderId);
                    updateOrderParam.setOptType("5");
                    updateOrderParam.setActivity(mBaseActivity);
                    updateOrderParam.setFromPage(1);
                    if (orderListFloorData != null && orderListFloorData.mOrderState != null) {
                        updateOrderParam.setOrderState(orderListFloorData.mOrderState);
                    }
                    action.doRequest(updateOrderParam);
                }
            });
            dialog.show();
        }
    }


}
