/*
 * Connects the track-layer view to the interactor that holds the shared LogisticsTrackLayerState.
 * handleIntent fills the state's order id and fromPage, and getTrackInfo forwards the fetch to the
 * interactor. Replies come back as TrackLayerEvents on the main thread, and only those whose
 * message equals this order id are used. Each is routed by type: empty page, render the model, or
 * pass a confirmed receipt to the host activity.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.mvpbase.BaseOrderCenterPresenter;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.entity.product.AwareInfo;

import java.io.Serializable;

public class LogisticsTrackLayerPresenter extends BaseOrderCenterPresenter<LogisticsTrackLayerInteractor, LogisticsTrackLayerContract.View>
        implements LogisticsTrackLayerContract.Presenter {

    private static final String TAG = LogisticsTrackLayerPresenter.class.getSimpleName();

    private LogisticsTrackLayerState mState;

    LogisticsTrackLayerPresenter(Context context) {
        super(context);
        // Keeps the interactor's state object; getState() returns the same interactor state.
        mState = interactor.getState();
    }

    @Override
    protected LogisticsTrackLayerInteractor createInteractor() {
        return new LogisticsTrackLayerInteractor(mContext);
    }

    @Override
    public boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        // An AwareInfo under "product" takes precedence over a plain "orderId" extra.
        Serializable product = intent.getSerializableExtra("product");
        AwareInfo awareInfo = null;
        if (product instanceof AwareInfo) {
            awareInfo = (AwareInfo) product;
        }
        if (awareInfo != null) {
            getState().orderId = awareInfo.getOrderId();
        } else {
            getState().orderId = OrderUtil.optIntentString(intent, "orderId");
        }
        // Falls back to "-100" when no fromPage is given, which shows up in the fragment's page
        // parameter.
        getState().fromPage = OrderUtil.optString(intent, "fromPage", "-100");
        return super.handleIntent(intent);
    }


    private LogisticsTrackLayerState getState() {
        return interactor.getState();
    }

    String getOrderId() {
        return getState().orderId;
    }

    @Override
    public DeliverLayerModel getDeliverLayerModel() {
        return mState.deliverLayerModel;
    }

    @Override
    public void onConfirm(String orderId) {
        // Needs mContext to be a LogisticsTrackLayerActivity; any other context makes this cast
        // throw ClassCastException.
        LogisticsTrackLayerActivity trackActivity = (LogisticsTrackLayerActivity) mContext;
        trackActivity.confirm(orderId);
    }

    @Override
    public void getTrackInfo() {
        interactor.getTrackInfo();
    }

    @Override
    protected LogisticsTrackLayerContract.View createNullObject() {
        return new NullLogisticsTrackLayerUi();
    }

    public void onEvent(BaseEvent event) {
    }

    public void onEventMainThread(BaseEvent event) {
    }

    public void onEventMainThread(TrackLayerEvent event) {
        // Several pages can share the bus, so events for other orders, or any event before an
        // order id is known, are dropped.
        boolean orderIdEquals = !TextUtils.isEmpty(getOrderId()) && TextUtils.equals(getOrderId(), event.getMessage());
        if (orderIdEquals) {
            switch (event.getType()) {
                case "order_track_show_empty_page":
                    getUI().showEmptyPage();
                    break;
                case "track_set_track_info":
                    DeliverLayerModel deliverLayerModel = null;
                    Bundle bundle = event.getBundle();
                    if (bundle != null) {
                        deliverLayerModel = bundle.getParcelable("deliverLayerModel");
                    }
                    // If the bundle has no model, the one the interactor stored in the state is
                    // used.
                    if (deliverLayerModel == null) {
                        deliverLayerModel = getDeliverLayerModel();
                    }
                    getUI().setTrackInfo(deliverLayerModel);
                    break;
                case "order_track_remove_update":
                    // Reached only after a confirmed receipt, with the order id as message.
                    if (!TextUtils.isEmpty(event.getMessage())) {
                        onConfirm(event.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The state's time is used to stamp every TrackLayerEvent this page posts.
     */
    public long getCurrentTime() {
        return getState().getCurrentTime();
    }

    public void setCurrentTime(long currentTime) {
        getState().setCurrentTime(currentTime);
    }

    /**
     * 电话拨打
     */
    void dial(String tel) {
        try {
            if (!TextUtils.isEmpty(tel)) {
                Intent dialIntent = new Intent();
                dialIntent.setAction(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + tel));
                mContext.startActivity(dialIntent);
            }
        } catch (Exception e) {
            if (OKLog.D) {
                OKLog.d(TAG, e.getMessage());
            }
        }
    }

    String getFromPage() {
        return getState().fromPage;
    }

}
