/*
 * Layer view that ignores every call. Holding it instead of null lets callers call the view
 * without null checks.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;

/**
 * 页面未挂上时的空实现
 */
final class NullLogisticsTrackLayerUi implements LogisticsTrackLayerContract.View {
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showEmptyPage() {
    }

    @Override
    public void setTrackInfo(DeliverLayerModel deliverLayerModel) {
    }
}
