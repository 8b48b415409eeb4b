/*
 * Owns the logistics-track screen state: a lazily created LogisticsTrackState, the request action
 * and param, and the LiveData that TrackResultCallback posts to. parseIntent fills the order id,
 * getLogisticsTrack clears the state and starts the request, and the callback later stores the
 * response entity in the same state. The recommendation, notification and page-param getters read
 * that state, so they return defaults until a successful response has been stored.
 */
package com.jd.lib.ordercenter.logisticstrack.aac.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;

import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.logisticstrack.LogisticsTrackState;
import com.jd.lib.ordercenter.logisticstrack.aac.action.BaseTrackAction;
import com.jd.lib.ordercenter.logisticstrack.aac.action.OrderTrackAction;
import com.jd.lib.ordercenter.logisticstrack.aac.result.TrackResult;
import com.jd.lib.ordercenter.logisticstrack.bean.RecommendationMap;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackFloorEntity;
import com.jd.lib.ordercenter.logisticstrack.param.TrackParam;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.Product;
import com.weltetia.sdk.aac.model.BaseViewModel;

import java.io.Serializable;

public class LogisticsTrackViewModel extends BaseViewModel {
    /**
     * 物流信息Action
     */
    private BaseTrackAction mLogisticsTrackAction;

    /**
     * Reused across requests; only its activity and orderId are reassigned each time.
     */
    private TrackParam mLogisticsTrackParam;
    /**
     * 物流信息TrackState
     */
    private LogisticsTrackState mLogisticsTrackState;

    /**
     * 物流信息liveData
     */
    private MutableLiveData<TrackResult> mLogisticsLiveData;

    public LogisticsTrackViewModel(String contextId) {
        super(contextId);
    }

    /**
     * Created on first use, so every caller, TrackResultCallback included, shares one state per
     * view model.
     */
    public LogisticsTrackState getLogisticsState() {
        if (mLogisticsTrackState == null) {
            mLogisticsTrackState = new LogisticsTrackState();
        }
        return mLogisticsTrackState;
    }

    public boolean parseIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        // A Product extra takes precedence and its order id wins; otherwise the plain orderId
        // extra is used, defaulting to an empty string.
        Serializable serializableProduct = intent.getSerializableExtra("product");
        if (serializableProduct instanceof Product) {
            Product product = (Product) serializableProduct;
            getLogisticsState().orderId = product.getOrderId();
        } else {
            getLogisticsState().orderId = NetworkUtils.getStringExtra(intent, "orderId", "");
        }
        // fromPage comes from the "fromPage" extra, defaulting to "-100". It is the suffix in
        // getPageParam: orderId "123" with no fromPage gives "123_-100".
        getLogisticsState().fromPage = NetworkUtils.getStringExtra(intent, "fromPage", "-100");
        // Returns false only for a null intent; missing extras still give true with default
        // values.
        return true;
    }

    public void getLogisticsTrack(BaseActivity activity) {
        // Both collections are cleared before the request, so the screen's lists stay empty until
        // the callback rebuilds them; the request uses whatever orderId parseIntent stored.
        getLogisticsState().getTemplateMap().clear();
        getLogisticsState().getFloorList().clear();
        if (mLogisticsTrackAction == null) {
            mLogisticsTrackAction = new OrderTrackAction();
        }
        if (mLogisticsTrackParam == null) {
            mLogisticsTrackParam = new TrackParam();
        }
        mLogisticsTrackParam.setActivity(activity);
        mLogisticsTrackParam.orderId = getLogisticsState().orderId;
        mLogisticsTrackAction.execute(mLogisticsTrackParam);
    }

    public String getPageParam() {
        return getLogisticsState().orderId + "_" + getLogisticsState().fromPage;
    }

    public String[] getSkus() {
        return getRecommendationMap().skuList;
    }

    public boolean showRecommend() {
        return getRecommendationMap().showRecommend();
    }

    /**
     * 获取物流信息的liveData
     */
    public MutableLiveData<TrackResult> getLogisticsTrackLiveData() {
        //物流信息liveData
        if (mLogisticsLiveData == null) {
            mLogisticsLiveData = new MutableLiveData<>();
        }
        return mLogisticsLiveData;
    }

    public RecommendationMap getRecommendationMap() {
        TrackFloorEntity trackFloorEntity = getLogisticsState().floorEntity;
        if (trackFloorEntity != null && trackFloorEntity.others != null && trackFloorEntity.others.recommendationMap != null) {
            return trackFloorEntity.others.recommendationMap;
        }
        // A new empty map is returned when the response or its others block is missing, so getSkus
        // and showRecommend never receive a null map.
        return new RecommendationMap();
    }

    public String getNotificationMap() {
        // Gives an empty string when no notification data is stored, the JSON form otherwise, and
        // null when no parser is registered.
        String notification = "";
        TrackFloorEntity trackFloorEntity = getLogisticsState().floorEntity;
        if (trackFloorEntity != null && trackFloorEntity.others != null && trackFloorEntity.others.notificationMap != null) {
            JsonParser jsonParser = DelegatingModuleRegistry.getInstance().getParser();
            notification = jsonParser != null ? jsonParser.toJson(trackFloorEntity.others.notificationMap) : null;
        }
        return notification;
    }

    public int getFloorSize() {
        return getLogisticsState().getFloorList().size();
    }

    public void onDestroy() {
        // The state is kept; the LiveData and action are recreated lazily if used again, and
        // observers of the dropped LiveData receive nothing further.
        mLogisticsLiveData = null;
        mLogisticsTrackAction = null;
    }
}
