/*
 * Binds the logistics information floor. showData passes any non-null template to doBusiness,
 * which may also be called directly. doBusiness reports an exposure, shows the icon and message
 * from the template's data, and sets up the taps. A tap on the floor records
 * OrderDetail_OrderTrack_New and opens the order trace page. A plain tap on the message is turned
 * into that floor tap. Numbers detected in the message are handed to OrderHelper.handleAutoLink
 * with a Runnable that records a phone-number click.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.StartActivityUtils;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderDeliveryInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderDeliveryInfoFloorData;

/**
 * 物流信息楼层View
 */
public class OrderDeliveryInfoFloor extends AbstractOrderDetailFloor<OrderDeliveryInfoTemplate> {

    public OrderDeliveryInfoFloor(Context context, OrderDetailFloorData orderDetailFloorData, String source, ViewGroup rootView) {
        super(context, orderDetailFloorData, source, rootView);
    }

    @Override
    public void showData(OrderDeliveryInfoTemplate data) {
        // Only the template is checked here; a null data field is handled inside doBusiness, so
        // the listeners are still wired.
        if (data != null) {
            doBusiness(data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_delivery_info_floor, parent);
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }

    public void doBusiness(OrderDeliveryInfoTemplate orderDeliveryInfoTemplate) {
        // Stops before any reporting or binding if the helper, common params or template is
        // missing.
        if (mBindHelper == null || mCommonParam == null || orderDeliveryInfoTemplate == null) {
            return;
        }
        final Context context = mContext;
        // Read once per bind and captured as finals; a later bind sets new listeners that carry
        // the newer values. Example label: status "7" with order "900" becomes "7_900".
        final String orderStatusId = mCommonParam.getOrderStatusId();
        final String orderId = mCommonParam.getOrderId();
        final OrderDeliveryInfoFloorData data = orderDeliveryInfoTemplate.data;
        //MTA曝光上报
        if (context != null && mExpoMtaManager != null) {
            // Runs on every successful bind, not once per floor.
            mExpoMtaManager.mtaExpoClick(context, "OrderDetail_OrderTrackExpo_New", orderStatusId + "_" + orderId, "OrderCenter_Detail");
        }
        // A null data object skips only the icon and text; the tap handling below is set up
        // regardless.
        if (data != null) {
            mBindHelper.setImageIcon(mRootView, R.id.order_logistics_icon, data.icon)
                    .setText(mRootView, R.id.order_logistics_text, data.message);
        }
        //处理自动识别的号码
        OrderHelper.handleAutoLink((TextView) mBindHelper.findView(mRootView, R.id.order_logistics_text),
                new Runnable() {
                    @Override
                    public void run() {
                        if (context != null) {
                            OrderCenterMtaManager.mtaClick(
                                    context,
                                    "Orderdetail_PhoneNum_New",
                                    orderStatusId + "_" + orderId,
                                    "OrderCenter_Detail");
                        }
                    }
                },
                context);

        //点击物流楼层
        mBindHelper.findView(mRootView, R.id.order_logistics_floor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    OrderCenterMtaManager.mtaClick(
                            context,
                            "OrderDetail_OrderTrack_New",
                            orderStatusId + "_" + orderId,
                            "OrderCenter_Detail");

                    // Opens the trace page for the captured order id after the click is recorded,
                    // and only with a non-null context.
                    StartActivityUtils.jumpToTraceByRouter(context, orderId, "OrderDetailNew");
                }
            }
        });

        //点击文本时若无高亮链接，则转为点击物流楼层
        mBindHelper.findView(mRootView, R.id.order_logistics_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                int stard = textView.getSelectionStart();
                int end = textView.getSelectionEnd();
                // When start equals end, nothing in the text is selected, so the tap is passed on
                // to the floor.
                if (stard == end) { //如果不存在高亮
                    View view = mBindHelper.findView(mRootView, R.id.order_logistics_floor);
                    // Triggers the floor's own listener, giving the same tracking and navigation
                    // as tapping the floor.
                    view.performClick();
                }
            }
        });
    }


    protected void onDestroyView() {

    }
}
