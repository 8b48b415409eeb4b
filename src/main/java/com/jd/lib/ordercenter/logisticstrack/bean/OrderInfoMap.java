/*
 * Order info on the track page: info rows, promise text, urge button and customer care.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

import com.jd.lib.ordercenter.core.model.ItemEntity;

import java.util.List;

/**
 * 物流页订单信息: 信息行、承诺文案、催单与联系客服按钮
 */
public class OrderInfoMap {
    public List<ItemEntity> extTagList;
    public String promiseText;
    /** 0 可催单 1 隐藏 2 置灰 */
    public int urgeBtnType = 1;
    public boolean customerCare;
    public String customerCareText;
    public String orderId;
    public int orderType;
    public int orderStatusId;
    public String venderId;
}
