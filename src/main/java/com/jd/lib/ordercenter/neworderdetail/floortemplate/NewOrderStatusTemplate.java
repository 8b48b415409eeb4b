/*
 * Card-style order status floor keyed "orderStatus_card_8". Beside its NewOrderStateFloorData, it
 * carries a top margin and a shipment picture that callers set. It also holds an OnButtonListener,
 * stored with setButtonClick and read back with getButtonClick, which receives button click and
 * button show events.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.platformentity.NewOrderStateFloorData;

/**
 * 卡片式订单状态楼层（orderStatus_card_8）。marginTop 让出标题栏的高度，按钮的点击与曝光交给页面。
 */
public class NewOrderStatusTemplate extends BaseOrderDetailTemplate {
    public NewOrderStateFloorData data;
    public int marginTop;
    // 京东物流配送图（来自 others）
    public String jdShipmentPic;
    /**
     * Stays null until setButtonClick is called, so anyone reading getButtonClick must allow for
     * null.
     */
    private OnButtonListener buttonClick;

    public NewOrderStatusTemplate() {
        super("orderStatus_card_8");
    }

    /**
     * 本地拼出：状态文字取订单信息（其余内容只随平台楼层下发）
     */
    public NewOrderStatusTemplate(OrderInfo orderInfo, FloorListInfo floorListInfo) {
        this();
        data = new NewOrderStateFloorData();
        // When orderInfo is null, data is still created without a status, so checkFloorData
        // returns true.
        if (orderInfo != null) {
            data.orderStatus = orderInfo.orderStatusShow;
        }
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public OnButtonListener getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(OnButtonListener buttonClick) {
        this.buttonClick = buttonClick;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    /**
     * 状态卡操作按钮：显示时上报曝光，点击时交给页面处理
     */
    public interface OnButtonListener {
        void onButtonClick(OrderButtonEntity buttonEntity);

        void onButtonShow(OrderButtonEntity buttonEntity);
    }
}
