/*
 * Holds the cancel-progress page state: the order id and source page read from the launching
 * Intent, the two request objects that fetch progress and submit a revoke, and five LiveData
 * streams the page observes. Network results come back through the set methods, which map entity
 * fields into model objects and post them, so they may be called from a background thread.
 * parseIntent should run before doRequest, doApplyRevokeRequest or getPageParam, since all three
 * read the order id, and onDestroy drops every reference.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressData;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressFailure;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressHeader;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressMessages;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressPrices;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyRevokeEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressEntity;
import com.jd.lib.ordercenter.myorderdetail.model.ApplyRevokeParam;
import com.jd.lib.ordercenter.myorderdetail.model.TextHolder;
import com.jd.lib.ordercenter.request.ApplyRevokeRequest;
import com.jd.lib.ordercenter.request.ApplyRevokeTask;
import com.jd.lib.ordercenter.request.CancelProgressRequest;
import com.jd.lib.ordercenter.request.PreCancelOrderTask;
import com.weltetia.sdk.aac.model.BaseViewModel;

public class CancelProgressViewModel extends BaseViewModel {
    /**
     * Key handed to the BaseViewModel constructor for this view model.
     */
    public static final String CANCEL_PROGRESS_KEY = "cancel_progress_manage_key";
    private CancelProgressRequest mAction;
    private ApplyRevokeTask revokeAction;
    private String mOrderId;
    private String mFrom;
    private MutableLiveData<CancelProgressHeader> mApplyRevokeLiveData = new MutableLiveData<>();
    private MutableLiveData<CancelProgressData> mCancelInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<CancelProgressFailure> mCancelErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<CancelProgressPrices> mCancelListLiveData = new MutableLiveData<>();
    private MutableLiveData<CancelProgressMessages> mCancelMessageLiveData = new MutableLiveData<>();

    public CancelProgressViewModel() {
        super(CANCEL_PROGRESS_KEY);
    }

    public void parseIntent(Intent intent) {
        // Falls back to "" for a missing orderId and "-100" for a missing fromPage, per the
        // defaults passed to NetworkUtils.
        mOrderId = NetworkUtils.getStringExtra(intent, "orderId", "");
        mFrom = NetworkUtils.getStringExtra(intent, "fromPage", "-100");
    }

    public void setCancelInfoLiveData(CancelProgressEntity result, String orderId) {
        // After onDestroy the LiveData fields are null, so this and the other set methods silently
        // drop results until a getter recreates the stream.
        if (result == null || mCancelInfoLiveData == null) {
            return;
        }
        CancelProgressData data = new CancelProgressData();
        data.reasonText = result.refundReason;
        data.refundStateText = result.refundState;
        data.refundTipText = result.auditState;
        data.countdownSeconds = result.remainingTime;
        data.disputeEnabled = result.isReqNotice;
        data.statusCode = result.notificationMap;
        // The order id passed in becomes the display text, while the data's orderId field takes
        // the entity's revokeId.
        data.orderIdText = orderId;
        data.orderId = result.revokeId;
        data.button = result.disputeInfo;
        // postValue hands the value to the main thread; if several posts arrive before it runs,
        // observers see only the last.
        mCancelInfoLiveData.postValue(data);
    }

    public void setApplyRevokeLiveData(ApplyRevokeEntity entity) {
        if (entity == null || mApplyRevokeLiveData == null) {
            return;
        }
        CancelProgressHeader header = new CancelProgressHeader();
        header.orderId = entity.revokeCode;
        // The header title is the order id read in parseIntent, and its orderId field carries the
        // revoke code from the response.
        header.title = mOrderId;
        mApplyRevokeLiveData.postValue(header);
    }

    public void setCancelErrorLiveData(String errorMsg) {
        if (mCancelErrorLiveData == null) {
            return;
        }
        CancelProgressFailure error = new CancelProgressFailure();
        error.message = errorMsg;
        mCancelErrorLiveData.postValue(error);
    }

    public void setCancelListLiveData(CancelProgressEntity result) {
        if (result == null || mCancelListLiveData == null) {
            return;
        }
        CancelProgressPrices prices = new CancelProgressPrices();
        // Wraps the entity's price rows and refund prompt in a new model object for the list
        // observer.
        prices.setPrices(result.priceList);
        prices.setTotal(result.refundPrompt);
        mCancelListLiveData.postValue(prices);
    }

    public void setCancelMessageLiveData(CancelProgressEntity result) {
        if (result == null || mCancelMessageLiveData == null) {
            return;
        }
        CancelProgressMessages messages = new CancelProgressMessages();
        messages.setMessages(result.getRefundMessage());
        mCancelMessageLiveData.postValue(messages);
    }

    /**
     * Each getter recreates its LiveData if onDestroy cleared it; a recreated stream is a new
     * object, so observers attached to the old one receive nothing from later posts.
     */
    public MutableLiveData<CancelProgressHeader> getApplyRevokeLiveData() {
        if (mApplyRevokeLiveData == null) {
            mApplyRevokeLiveData = new MutableLiveData<>();
        }
        return mApplyRevokeLiveData;
    }

    public MutableLiveData<CancelProgressData> getCancelInfoLiveData() {
        if (mCancelInfoLiveData == null) {
            mCancelInfoLiveData = new MutableLiveData<>();
        }
        return mCancelInfoLiveData;
    }

    public MutableLiveData<CancelProgressFailure> getCancelErrorLiveData() {
        if (mCancelErrorLiveData == null) {
            mCancelErrorLiveData = new MutableLiveData<>();
        }
        return mCancelErrorLiveData;
    }

    public MutableLiveData<CancelProgressPrices> getCancelListLiveData() {
        if (mCancelListLiveData == null) {
            mCancelListLiveData = new MutableLiveData<>();
        }
        return mCancelListLiveData;
    }

    public MutableLiveData<CancelProgressMessages> getCancelMessageLiveData() {
        if (mCancelMessageLiveData == null) {
            mCancelMessageLiveData = new MutableLiveData<>();
        }
        return mCancelMessageLiveData;
    }

    /**
     * Reuses one CancelProgressRequest until onDestroy, writing the current order id into the
     * holder before sending; the holder is changed in place and must be non-null.
     */
    public void doRequest(TextHolder textHolder) {
        if (mAction == null) {
            mAction = new CancelProgressRequest();
        }
        textHolder.setText(mOrderId);
        mAction.sendRequest(textHolder);
    }

    /**
     * Same pattern for the revoke call: the stored order id overwrites whatever orderId the caller
     * put in the parameter.
     */
    public void doApplyRevokeRequest(ApplyRevokeParam requestHolder) {
        if (revokeAction == null) {
            revokeAction = new ApplyRevokeRequest();
        }
        requestHolder.orderId = mOrderId;
        revokeAction.sendRequest(requestHolder);
    }

    /**
     * Joins order id and source page with an underscore, e.g. order id "123" with source "-100"
     * gives "123_-100".
     */
    public String getPageParam() {
        return mOrderId + "_" + mFrom;
    }

    public void onDestroy() {
        // Clearing the requests makes the next doRequest or doApplyRevokeRequest build fresh ones;
        // clearing the LiveData fields turns the set methods into no-ops.
        mAction = null;
        revokeAction = null;
        mApplyRevokeLiveData = null;
        mCancelMessageLiveData = null;
        mCancelListLiveData = null;
        mCancelErrorLiveData = null;
        mCancelInfoLiveData = null;
    }
}
