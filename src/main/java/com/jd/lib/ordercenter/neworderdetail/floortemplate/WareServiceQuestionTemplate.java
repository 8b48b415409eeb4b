/*
 * Wraps a list of service FAQ entries as a sub-floor with a fixed id. The list is stored exactly
 * as passed, null included, with no check.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.core.model.WareServiceQuestions;

import java.util.List;

/**
 * 服务常见问题子楼层（一行两个）
 */
public class WareServiceQuestionTemplate extends BaseOrderDetailTemplate {
    public List<WareServiceQuestions> mQuestions;

    public WareServiceQuestionTemplate(List<WareServiceQuestions> mQuestions) {
        super("order_detail_order_ware_service_question");
        this.mQuestions = mQuestions;
    }
}
