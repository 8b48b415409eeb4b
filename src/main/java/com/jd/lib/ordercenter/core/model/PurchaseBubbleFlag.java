package com.jd.lib.ordercenter.core.model;

/**
 * 采购气泡通知
 */
public class PurchaseBubbleFlag {

    // 气泡通知请求是否结束
    public boolean isNoticeNetOver = false;

    // 订单列表是否加载结束
    public boolean isOrderListNetOver = false;
    // 是否展示采购引导（即：气泡通知的前一条数据是否请求成功）
    public boolean isShowPurchaseGuide = false;
    // 是否展示气泡通知
    public boolean isShowNoticeView = false;
    // 气泡是否更新过（后台多次通知，只请求一次），更新过后无效化，防止气泡展示再隐藏，隐藏再展示;
    public boolean isBubbleUpdated = false;
}
