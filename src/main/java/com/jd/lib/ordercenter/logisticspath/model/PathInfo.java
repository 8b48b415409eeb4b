/*
 * Delivery route model that groups the warehouse, customer, courier, pickup site and logistics
 * state of one order.
 */
package com.jd.lib.ordercenter.logisticspath.model;

import com.jd.lib.ordercenter.logistics.model.BaseSite;
import com.jd.lib.ordercenter.logistics.model.DeliveryMan;
import com.jd.lib.ordercenter.logistics.model.DeliveryTerminal;

/**
 * 配送路线模型
 */

public class PathInfo {
    public BaseSite cangku;//仓库
    public BaseSite customer;//用户
    public DeliveryMan psy;//配送员
    public PathState orderstatetime; //物流状态
    public DeliveryTerminal zhandian; //自提站点

    /**
     * 路线物流参数
     */
    public class PathState {
        public int state; //订单状态
        public int trackState; //物流状态
        public String isLargeOrder = "";
        public int shipmentType; //配送方
        public int distributeType; //配送类型
        public String carrier = "";//物流公司名称
        public String ishomeRoute = "";//是否家电配线路
    }


}
