/*
 * Posted once per barrage. The enabled and paused checks run when it executes, so a pause after
 * posting still drops the barrage.
 */
package com.jd.lib.ordercenter.core.ui.barrage.view;

import com.jd.lib.ordercenter.core.ui.barrage.BarrageEntity;

/**
 * 在主线程把一条弹幕加入滚动（弹幕关闭时不加）
 */
final class AddBarrageRunnable implements Runnable {
    final BarrageView view;
    final BarrageEntity entity;

    AddBarrageRunnable(BarrageView view, BarrageEntity entity) {
        this.view = view;
        this.entity = entity;
    }

    @Override
    public final void run() {
        if (view.barrageEnabled && !view.barrageController.isPaused()) {
            view.addBarrageView(view.getContext(), entity);
        }
    }
}
