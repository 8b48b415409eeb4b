/*
 * Binds a logistics floor. showData hands a template with non-null data to doBusiness. doBusiness
 * reports an exposure event, fills the icon and message views, and wires three tap paths. Tapping
 * the floor records a click and opens the trace page for the order. A plain tap on the message
 * text is forwarded to that floor tap, and numbers detected in the text get a Runnable that
 * records a phone-number click. Order status and id are read from mCommonParam once per bind and
 * kept by the listeners.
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
import com.jd.lib.ordercenter.neworderdetail.floortemplate.MyTestTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.MyTestFloorData;

public class MyTestFloor extends AbstractOrderDetailFloor<MyTestTemplate> {

    public MyTestFloor(Context context, OrderDetailFloorData orderDetailFloorData, String source, ViewGroup rootView) {
        super(context, orderDetailFloorData, source, rootView);
    }

    @Override
    public void showData(MyTestTemplate data) {
        // Both the template and its data must be non-null; otherwise nothing is bound and the
        // views keep whatever a previous bind set.
        if (data != null && data.data != null) {
            doBusiness(data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.my_test_floor, parent);
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }

    protected void onDestroyView() {

    }

    private void doBusiness(MyTestTemplate orderDeliveryInfoTemplate) {

        // A missing helper, common params or template ends the bind before anything is reported or
        // bound.
        if (mBindHelper == null || mCommonParam == null || orderDeliveryInfoTemplate == null) {
            return;
        }

        final Context context = mContext;
        // Kept as final locals so the anonymous listeners can capture them; each listener keeps
        // the values from the bind that created it. The label joins them with an underscore, e.g.
        // status "4" and order "123" give "4_123".
        final String orderStatusId = mCommonParam.getOrderStatusId();
        final String orderId = mCommonParam.getOrderId();
        mCommonParam.getToHomeUrl();
        mCommonParam.getShareUrl();
        final MyTestFloorData data = orderDeliveryInfoTemplate.data;
        //MTA曝光上报
        if (context != null && mExpoMtaManager != null) {
            // Called on every bind that gets this far, so each showData with valid input makes one
            // exposure call.
            mExpoMtaManager.mtaExpoClick(context, "OrderDetail_OrderTrackExpo_New", orderStatusId + "_" + orderId, "OrderCenter_Detail");
        }
        // With null data the icon and text are left as they were, but the listeners below are
        // still attached.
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

                    // Reached only with a non-null context, after the click has been recorded.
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
                // Equal start and end means there is no selected range, so the tap counts as a
                // plain tap on the text.
                if (stard == end) { //如果不存在高亮
                    View view = mBindHelper.findView(mRootView, R.id.order_logistics_floor);
                    // performClick runs the floor listener set above, so a plain tap on the text
                    // records the same click and opens the same trace page.
                    view.performClick();
                }
            }
        });
    }
}
