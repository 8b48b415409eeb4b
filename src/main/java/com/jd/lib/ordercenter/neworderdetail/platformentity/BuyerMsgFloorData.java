/*
 * Plain holder for the buyer message floor: a title and the remark text.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

/**
 * 买家留言楼层数据
 */
public class BuyerMsgFloorData {
    public String title;
    public String remark;
}
