/*
 * Shows the collapse button that closes the order-information section and turns a tap into an
 * order-detail event posted on the shared OrderEventBus. showData unwraps the template's data for
 * doBusiness, which sets the button text from flEcTip and installs the click listener. Nothing is
 * bound while the bind helper is null or when the layout has no button view. Tapping posts the
 * collapse-floor event and sends a click statistic.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CollapseTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.CollapseFloorData;

/**
 * 订单信息折叠楼层（View）
 *
 */
public class CollapseFloor extends AbstractOrderDetailFloor<CollapseTemplate> {

    public CollapseFloor(Context context, OrderDetailFloorData floorData, String floorId, ViewGroup parentView) {
        super(context, floorData, floorId, parentView);
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }

    @Override
    public void showData(CollapseTemplate collapseTemplate) {
        if (collapseTemplate != null && collapseTemplate.data != null){
            doBusiness(collapseTemplate.data);
        }
    }

    public void doBusiness(CollapseFloorData coldata){
        if (coldata == null || mBindHelper == null){
            return;
        }
        // If the layout lacks this button, the method ends without binding text or a listener.
        TextView collapse = (TextView)mBindHelper.findView(mRootView, R.id.order_detail_collapse_btn);
        if (collapse != null) {
            collapse.setText(coldata.flEcTip);
            collapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted only when a non-empty order id is present. Its tag is
                    // set from the common params' event key before posting, so the event carries
                    // both the order id and that key.
                    if (mCommonParam != null && !TextUtils.isEmpty(mCommonParam.getOrderId())){
                        OrderDetailEvent orderDetailEvent = new OrderDetailEvent("new_order_detail_collapse_floor",
                                mCommonParam.getOrderId());
                        orderDetailEvent.tag = mCommonParam.mEventKey;
                        OrderEventBus.getInstance().post(orderDetailEvent);

                        if (mCommonParam != null){
                            String orderId = mCommonParam.getOrderId();
                            // The click label is the order id with the suffix "_2"; for example,
                            // order 123 gives "123_2". The surrounding null check always passes
                            // here because the outer condition already required mCommonParam.
                            MtaStats.sendClickWithLabel(mBaseActivity, 10, "Orderdetail_OrderInfoUnfold_New", orderId + "_2");
                        }
                    }
                }
            });
        }
    }

    protected void onDestroyView() {

    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.order_detail_collapse_floor, parentView);
    }
}
