/*
 * Extension tag floor holding a title, subtitle, left icon, URL, a parameter, and tracking point
 * names with an exposure parameter.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

/**
 * Description: 扩展标签楼层
 */
public class ExtTagFloor extends BaseFloorView {
    public String title;
    public String url;
    public String subTitle;
    public String leftIcon;
    public String param;
    public String exposurePoint;
    public String clickPoint;
    public String exposureParam;


    /**
     * The no-argument form uses floor type 16.
     */
    public ExtTagFloor() {
        super(16);
    }

    public ExtTagFloor(int type) {
        super(type);
    }
}
