/*
 * What BarrageController needs from a barrage display: add one entry, or clear all of them.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import com.jd.lib.ordercenter.core.ui.barrage.BarrageEntity;

/**
 * 显示弹幕的控件
 */
public interface IBarrageView {
    void addBarrage(BarrageEntity entity);

    void clearBarrages();
}
