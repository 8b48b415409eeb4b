/*
 * Expand floor of fixed type 25 shown while order info is folded. Binding shows the tip on the
 * expand button and, when a FoldFloorContract is present, fills four summary texts from it, styles
 * and colors the price and sends an exposure event. A click posts an expand event for the order on
 * the shared event bus and sends a click report, mirroring CollapseFloor.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.util.EventBusUtil;
import com.jd.lib.ordercenter.core.util.PageIdUtil;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.DetailEngine;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FoldFloorContract;

/**
 * 展开楼层
 * */
public class ExpandFloor extends BaseFloorView<CommonParam> {
    private String mScfTip = "";
    /**
     * Supplies the summary texts con_p1 to con_p4 and the price color; when null only the button
     * text and click are bound.
     */
    private FoldFloorContract mContract;

    public ExpandFloor(String scfTip, FoldFloorContract contract) {
        super(25);
        mScfTip = scfTip;
        mContract = contract;
    }

    /**
     * Delegates the check to the contract; with no contract the result is false.
     */
    public boolean checkTipIsOk() {
        if (mContract != null) {
            return mContract.checkTipIsOk();
        }

        return false;
    }

    @Override
    public void doBusiness(final DetailEngine uiHolder, final CommonParam param) {
        super.doBusiness(uiHolder, param);
        if (uiHolder != null) {
            uiHolder.bindText(R.id.order_detail_expand_btn, mScfTip);
            if (mContract != null) {
                uiHolder.bindText(R.id.order_detail_expand_floor_order_id, mContract.con_p1)
                        .bindText(R.id.order_detail_expand_floor_order_id_content, mContract.con_p2)
                        .bindText(R.id.order_detail_expand_floor_pay, mContract.con_p3)
                        .bindText(R.id.order_detail_expand_floor_pay_price, mContract.con_p4)
                        .setTextStyle(R.id.order_detail_expand_floor_pay_price, (byte) 3);
                // Color.parseColor throws on a null or malformed color string, and the catch keeps
                // the view's current color in that case.
                TextView priceTv = (TextView) uiHolder.getView(R.id.order_detail_expand_floor_pay_price);
                if (priceTv != null) {
                    try {
                        priceTv.setTextColor(Color.parseColor(mContract.con_p4_color));
                    } catch (Exception ignore) {
                    }
                }

                // Exposure is sent only when a contract exists and param, its exposure manager and
                // the convert view are all present.
                if (param != null && param.getExpoMtaManager() != null && uiHolder.getConvertView() != null) {
                    param.getExpoMtaManager().sendExposure(uiHolder.getConvertView().getContext(),
                            "Orderdetail_OrderInfoUnfoldExpo_New", param.getOrderId(), "OrderCenter_Detail_New");
                }
            }


            // The click listener is set whether or not a contract exists.
            if (uiHolder.getView(R.id.order_detail_expand_btn) != null) {
                uiHolder.getView(R.id.order_detail_expand_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks do nothing without an order id; the report label orderId_1 marks
                        // an expand, so order 123 gives "123_1".
                        if (param != null && !TextUtils.isEmpty(param.getOrderId())) {
                            OrderDetailEvent event = new OrderDetailEvent("new_order_detail_expand_floor", param.getOrderId());
                            event.eventKey = param.mEventKey;
                            EventBusUtil.getEventBus().post(event);
                            if (uiHolder.getConvertView() != null) {
                                String orderId = param.getOrderId();
                                PageIdUtil.sendClick(uiHolder.getConvertView().getContext(),
                                        10, "Orderdetail_OrderInfoUnfold_New",
                                        orderId + "_1");
                            }
                        }

                    }
                });
            }
        }
    }
}
