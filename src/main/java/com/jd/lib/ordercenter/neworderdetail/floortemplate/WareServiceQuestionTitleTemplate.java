/*
 * Title sub-floor for the service FAQ block. It carries one title string under a fixed id and
 * stores it unchecked.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 服务常见问题标题子楼层
 */
public class WareServiceQuestionTitleTemplate extends BaseOrderDetailTemplate {
    public String mQuestionTitle;

    public WareServiceQuestionTitleTemplate(String mQuestionTitle) {
        super("order_detail_order_ware_service_question_title");
        this.mQuestionTitle = mQuestionTitle;
    }
}
