package com.jd.lib.ordercenter.logisticstracklayer;

import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;
import com.weltetia.cleanmvp.presenter.IBaseUI;

public final class LogisticsTrackLayerContract {

    /**
     * View side of the layer: either an empty state or a loaded delivery layer.
     */
    public interface LayerView extends IBaseUI {
        void showEmpty();

        void showDeliverLayer(DeliverLayerModel data);
    }

}
