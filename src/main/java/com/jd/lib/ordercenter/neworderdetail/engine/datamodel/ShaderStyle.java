/*
 * Immutable pair of a cut-line style code and a spacing flag; the one-argument constructor sets
 * spacing to false.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 楼层卡片样式：分割线样式码（见 FloorReplacer.FLOOR_CUT_*）与是否留间距
 */
public class ShaderStyle {
    private final int style;
    private final boolean space;

    public ShaderStyle(int style) {
        this(style, false);
    }

    public ShaderStyle(int style, boolean space) {
        this.style = style;
        this.space = space;
    }

    public int getStyle() {
        return style;
    }

    public boolean isSpace() {
        return space;
    }
}
