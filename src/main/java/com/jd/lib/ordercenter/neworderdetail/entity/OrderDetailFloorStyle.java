/*
 * Turns the platform style fields into plain values: a numeric cut-line code taken from spl, and
 * the spacing flag taken from sp.
 */
package com.jd.lib.ordercenter.neworderdetail.entity;

/**
 * 平台楼层的样式：spl 为楼层下方分割线的名称，sp 为是否留间距
 */
public class OrderDetailFloorStyle {
    public String spl;
    public boolean sp;

    /**
     * 分割线名称转为分割线样式码（FloorFactory.createCutLine 的 1~11），未知名称为 0（不加分割线）
     */
    public int convertPlatformCutLine() {
        // This null check is needed because a switch on a null String throws NullPointerException.
        if (spl == null) {
            return 0;
        }
        // Matching is exact and case-sensitive; for example, "line" gives 3, while "Line" or an
        // empty string gives 0.
        switch (spl) {
            case "white_line_L":
                return 1;
            case "gray_with_line_both_sides":
                return 2;
            case "line":
                return 3;
            case "list_separator_line":
                return 4;
            case "red_shadow_end":
                return 5;
            case "top_circle_separator":
                return 6;
            case "bottom_circle_shadow_separator":
                return 7;
            case "circle_stripe_separator":
                return 8;
            case "stripe_circle_separator":
                return 9;
            case "middle_circle_separator":
                return 10;
            case "line_left_87":
                return 11;
            default:
                return 0;
        }
    }

    /**
     * Returns sp unchanged, and a missing value reads as false.
     */
    public boolean convertSpace() {
        return sp;
    }
}
