/*
 * One grid row of at most MAX_SIZE cells, keyed by insertion index.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

import android.util.SparseArray;

/**
 * 图片模式中的一行图片，键为 0 到 3
 */
public final class DrawableSquareData {
    public static final int MAX_SIZE = 4;

    private final SparseArray<DrawableSquareCell> drawables = new SparseArray<>();

    public final SparseArray<DrawableSquareCell> getDrawables() {
        return drawables;
    }

    public final boolean isFull() {
        return drawables.size() >= MAX_SIZE;
    }

    public final void add(DrawableSquareCell cell) {
        // The key is the current size, so cells get keys 0, 1, 2, 3 in order. add does not check
        // isFull, so callers must.
        drawables.put(drawables.size(), cell);
    }
}
