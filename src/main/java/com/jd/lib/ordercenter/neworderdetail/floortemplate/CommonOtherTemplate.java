/*
 * Holds buttons and individuation data for the tob_commonOthers floor. No constructor creates
 * data, so checkFloorData fails until something assigns it.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailOtherEntity;
import java.util.List;

/**
 * 企业订单公共信息（按钮、配送车辆），不显示
 */
public class CommonOtherTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public CommonOtherTemplate() {
        super("tob_commonOthers");
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    public static class Data {
        public List<OrderButtonEntity> Buttons;
        public OrderDetailOtherEntity.Individuation individuation;
    }
}
