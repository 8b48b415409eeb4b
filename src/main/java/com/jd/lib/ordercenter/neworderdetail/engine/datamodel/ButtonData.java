/*
 * Serializable holder for one button's text and jump URL.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 智能客服的按钮
 */
public class ButtonData implements java.io.Serializable {
    public String text;
    public String jumpUrl;
}
