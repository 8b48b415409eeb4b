/*
 * Holds an entry button's numeric id, icon address and label text.
 */
package com.jd.lib.ordercenter.core.model;

/**
 * 入口按钮
 */
public class ExcutableButton {
    public int id;
    /**
     * 图标地址
     */
    public String icon;

    /**
     * 文案
     */
    public String text;
}
