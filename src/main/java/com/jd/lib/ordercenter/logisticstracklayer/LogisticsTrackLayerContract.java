/*
 * Groups the view and presenter interfaces of the logistics track layer. TrackLayerFragment
 * implements LayerView, showing either an empty state or a DeliverLayerModel.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;
import com.weltetia.cleanmvp.presenter.IBaseUI;

public final class LogisticsTrackLayerContract {

    public interface LayerView extends IBaseUI {
        void showEmpty();

        void showDeliverLayer(DeliverLayerModel data);
    }

    /**
     * View side used by LogisticsTrackLayerPresenter (LogisticsTrackLayerFragment).
     */
    public interface View extends IBaseUI {
        void hideProgress();

        void showEmptyPage();

        void setTrackInfo(DeliverLayerModel deliverLayerModel);
    }

    /**
     * handleIntent receives an Intent that carries only the "orderId" extra, built in
     * TrackLayerFragment.onCreateView.
     */
    public interface Presenter {
        boolean handleIntent(android.content.Intent intent);

        DeliverLayerModel getDeliverLayerModel();

        void onConfirm(String orderId);

        void getTrackInfo();
    }

}
