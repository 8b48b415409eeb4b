/*
 * Order page configuration: whether to show the message entry and order search, and the list of
 * order tabs.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

import com.jd.lib.ordercenter.core.entity.BaseEntity;
import com.jd.lib.ordercenter.core.model.OrderTab;

import java.util.List;

/**
 *我的订单页面的列表
 */

public class ConfigMsgEntity extends BaseEntity{
   public boolean showMessage;
   public boolean showOrderSearch;
   public List<OrderTab> orderTabs;

}
