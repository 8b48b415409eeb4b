/*
 * Plain holder of mutable order flags: numeric fields start at -1 or 0, strings empty.
 */
package com.jd.lib.ordercenter.neworderdetail.floordata;

public final class OrderDetailFlags {
    public int orderType = -1;
    public int sendPayType = -1;
    public int shareType = -1;
    public int samFlag = 0;
    public String sharePageUrl = "";
    public String shareUrlType = "";

}
