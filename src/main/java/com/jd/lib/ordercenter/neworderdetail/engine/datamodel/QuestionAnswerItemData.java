/*
 * Serializable plain holder of one question, its answer and a link.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 智能客服的一条问答
 */
public class QuestionAnswerItemData implements java.io.Serializable {
    public String question;
    public String answer;
    public String jumpUrl;
}
