/*
 * Plain data for the AI customer service floor; intervalTime is an int that reads 0 when absent,
 * and both lists may be null.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import java.util.List;

/**
 * 智能客服问答楼层数据
 */
public class QuestionAnswerData {
    public String qa_p1;
    public String qa_p2;
    public String qa_p3;
    public String subTitleColor;
    public List<QuestionAnswerItemData> qaList;
    public int intervalTime;
    public List<ButtonData> btnList;
}
