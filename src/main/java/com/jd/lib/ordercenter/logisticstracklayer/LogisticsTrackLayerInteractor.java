/*
 * Loads the "deliverLayer" data for the order id held in the shared LogisticsTrackLayerState. It
 * parses the reply into a DeliverLayerModel, stores it in the state and, when non-empty, caches it
 * in DataCache. Each outcome is posted as a TrackLayerEvent with the state's time and the order id
 * as message, and the presenter filters those by order. Network errors, parse exceptions and empty
 * results all post "order_track_show_empty_page".
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderCenterInteractor;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.oklog.OKLog;

class LogisticsTrackLayerInteractor extends BaseOrderCenterInteractor<LogisticsTrackLayerState> {
    private static final String TAG = "LogisticsTrackInteractor";
    private LogisticsTrackLayerState trackLayerState;

    public LogisticsTrackLayerInteractor(Context context) {
        super(context);
    }

    @Override
    protected LogisticsTrackLayerState createState() {
        // Kept in a field so the request callbacks can stamp events with its time and order id.
        trackLayerState = new LogisticsTrackLayerState();
        return trackLayerState;
    }

    /**
     * 发送http请求,获取物流信息，返回json需要自行解析 table=deliverLayer
     * 参数：
     * orderId：订单id
     */
    void getTrackInfo() {
        // Fast JSON mode is switched on before sending, so onEnd can read getFastJsonObject.
        setUseFastJson(true);
        sendHttpRequest("deliverLayer", true, true, new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                // Any exception here, including one from a null response or failed parsing, falls
                // back to the empty-page event.
                try {
                    JDJSONObject responseJson = httpResponse.getFastJsonObject();
                    getNewOrderMessage(responseJson);
                } catch (Exception e) {
                    if (OKLog.D) OKLog.d(TAG, e.getMessage());
                    postEvent(new TrackLayerEvent("order_track_show_empty_page",trackLayerState.getCurrentTime(),trackLayerState.orderId));
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSetting) {
                // The order id is read when the request is prepared, so it reflects handleIntent
                // having run earlier.
                httpSetting.putJsonParam("orderId", getState().orderId);
            }

            @Override
            public void onError(HttpError httpError) {
                postEvent(new TrackLayerEvent("order_track_show_empty_page",trackLayerState.getCurrentTime(),trackLayerState.orderId));
            }
        });
    }

    public void getNewOrderMessage(JDJSONObject responseJson) {
        // Each reply replaces the stored model, even when it turns out empty.
        getState().deliverLayerModel = UtilFactory.getInstance().getJsonParser().parseJsonToObject(responseJson.toString(), DeliverLayerModel.class);
        if (showEmptyPage()) {
            postEvent(new TrackLayerEvent("order_track_show_empty_page",trackLayerState.getCurrentTime(),trackLayerState.orderId));
        } else {
            // Only non-empty results are cached, keyed by order id. The fragment's requestData
            // later reuses them without a network call.
            DataCache.getInstance().put(getState().orderId,getState().deliverLayerModel);
            TrackLayerEvent trackLayerEvent = new TrackLayerEvent("track_set_track_info",trackLayerState.getCurrentTime(),trackLayerState.orderId);
            Bundle bundle = new Bundle();
            // The model travels as a Parcelable in the event bundle; the presenter falls back to
            // the state model if it is missing.
            bundle.putParcelable("deliverLayerModel",getState().deliverLayerModel);
            trackLayerEvent.setBundle(bundle);
            postEvent(trackLayerEvent);
        }
    }

    /**
     * 判断是否显示空页面
     */
    private boolean showEmptyPage() {
        if (getState().deliverLayerModel != null) {
            boolean deliverList = (getState().deliverLayerModel.deliverList == null) || (getState().deliverLayerModel.deliverList.size() == 0);
            boolean service = TextUtils.isEmpty(getState().deliverLayerModel.serviceName) && TextUtils.isEmpty(getState().deliverLayerModel.serviceContent);
            return deliverList && service;
        }
        return true;
    }

}
