/*
 * Network result that carries the floor rules as typed objects, while busiData stays a raw JSON
 * object rather than a typed bean and notificationMap is kept as a plain string.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonFloorData;

import java.util.List;

/**
 * orderDetailInfo 的结果：楼层规则与业务数据
 */
public class LgOrderDetailEntity extends NetworkResult {
    public boolean isErrorLogin;
    public String notificationMap;
    public RuleData ruleData;
    public JDJSONObject busiData;

    public static class RuleData {
        public List<CommonFloorData> floorRuleInfoList;
    }
}
