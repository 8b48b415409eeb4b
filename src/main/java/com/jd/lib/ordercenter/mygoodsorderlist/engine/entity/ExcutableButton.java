/*
 * Button model holding a label, an icon and an integer action id.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

/**
 * 可执行按钮实体类
 */

public class ExcutableButton {

    public String text;
    public String icon;
    public int id;//action id

}
