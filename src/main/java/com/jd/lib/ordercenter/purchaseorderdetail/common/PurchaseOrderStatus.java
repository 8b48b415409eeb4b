/*
 * Integer status codes for a purchase order. OrderBtoStatus covers review: pending 0, reviewing 2,
 * passed 3, rejected 4, reviewed 5, order generation exception 6 and order generated 101.
 * OrderState covers the availability sap returns: unavailable 0, available 1, unavailable after
 * split 2, cancelled 3. The state class starts both of its fields at -1, which is outside both
 * sets.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.common;

public class PurchaseOrderStatus {

    public class OrderBtoStatus {
        // 待审
        public static final int PURCHASE_ORDER_PENDING_REVIEWED = 0;

        // 审核不通过
        public static final int PURCHASE_ORDER_REJECTED = 4;

        // 已审
        public static final int PURCHASE_ORDER_REVIEWED = 5;

        // 正在审核
        public static final int PURCHASE_ORDER_REVIEWING = 2;

        // 审核通过
        public static final int PURCHASE_ORDER_REVIEW_PASS = 3;

        // 生成订单异常
        public static final int PURCHASE_ORDER_GENERATE_ORDER_EXCEPTION = 6;

        //生成订单
        public static final int PURCHASE_ORDER_GENNERTATE_ORDER = 101;
    }

    public class OrderState {
        // sap返回碎拆单后订单不可用
        public static final int ORDER_STATE_UNAVAILABLE_AFTER_SPLIT = 2;
        // sap返回订单不可用 订单取消
        public static final int ORDER_STATE_CANCELD = 3;
        // sap返回订单不可用
        public static final int ORDER_STATE_UNAVAILABLE = 0;
        // sap返回订单可用
        public static final int ORDER_STATE_AVAILABLE = 1;
    }
}
