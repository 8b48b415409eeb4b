/*
 * Holds the contact floor's list of contact ways, a vender id that may be null, and a primitive
 * pId that defaults to 0.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;

import java.util.List;

/**
 * 联系商家楼层数据：联系方式列表、商家与商品
 */
public class ContactInfoFloorData {
    public List<RelationWayData> contactList;
    public Long venderId;
    public long pId;
}
