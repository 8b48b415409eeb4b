/*
 * Collapse button floor of fixed type 26. Binding puts the tip text on the button; a click posts a
 * collapse event for the order on the shared event bus and then sends a click report, the
 * counterpart of ExpandFloor.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.util.EventBusUtil;
import com.jd.lib.ordercenter.core.util.PageIdUtil;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.DetailEngine;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;

/**
 * 折叠楼层
 * */
public class CollapseFloor extends BaseFloorView<CommonParam> {


    /**
     * Button text; a null passed to the constructor is stored and bound as is.
     */
    private String flEcTip = "";

    public CollapseFloor(String flEcTip) {
        super(26);
        this.flEcTip = flEcTip;
    }

    @Override
    public void doBusiness(final DetailEngine uiHolder, final CommonParam param) {
        super.doBusiness(uiHolder, param);
        if (uiHolder != null) {
            TextView collapseBtn = (TextView) uiHolder.getView(R.id.order_detail_collapse_btn);
            if (collapseBtn != null) {
                collapseBtn.setText(flEcTip);
                collapseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks do nothing without an order id; the posted event also carries
                        // param's mEventKey.
                        if (param != null && !TextUtils.isEmpty(param.getOrderId())) {
                            OrderDetailEvent event = new OrderDetailEvent("new_order_detail_collapse_floor", param.getOrderId());
                            event.eventKey = param.mEventKey;
                            EventBusUtil.getEventBus().post(event);
                            // The report uses the label orderId_2, so order 123 gives "123_2";
                            // ExpandFloor sends the same event name with suffix _1, so the suffix
                            // tells collapse from expand.
                            if (uiHolder.getConvertView() != null) {
                                String orderId = param.getOrderId();
                                PageIdUtil.sendClick(uiHolder.getConvertView().getContext(),
                                        10, "Orderdetail_OrderInfoUnfold_New",
                                        orderId + "_2");
                            }
                        }
                    }
                });
            }
        }
    }
}
