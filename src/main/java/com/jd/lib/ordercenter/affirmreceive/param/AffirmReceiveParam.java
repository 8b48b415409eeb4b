/*
 * Request param for the confirm-receipt check, holding the source and the order id.
 */
package com.jd.lib.ordercenter.affirmreceive.param;

import com.jd.lib.ordercenter.core.entity.BaseParam;

/**
 * 确认收货风控校验参数：来源与订单号
 */
public class AffirmReceiveParam extends BaseParam {
    public String from;
    public String orderId;
}
