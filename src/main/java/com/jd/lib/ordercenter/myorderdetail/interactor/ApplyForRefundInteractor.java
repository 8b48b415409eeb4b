/*
 * Issues the cancel-and-refund screen's requests: confirm receipt, bank card check, refund
 * submission, pre-cancel and modify order. The constructor builds one request and one reusable
 * parameter object for each call. Each public method copies fresh values from the interactor's
 * ServiceStateInfo into its parameter object and then executes the request. Two of the parameter
 * objects also hold the state itself, and when the context is an ApplyForRefundActivity all five
 * hold the activity. The methods do not depend on each other, but each reads state at call time,
 * so state must be filled before the call.
 */
package com.jd.lib.ordercenter.myorderdetail.interactor;

import android.content.Context;

import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.mygoodsorderlist.param.ConfirmGoodsParam;
import com.jd.lib.ordercenter.myorderdetail.data.state.ServiceStateInfo;
import com.jd.lib.ordercenter.myorderdetail.model.ModifyOrderParam;
import com.jd.lib.ordercenter.myorderdetail.model.PreCancelParam;
import com.jd.lib.ordercenter.myorderdetail.model.CancelRefundParam;
import com.jd.lib.ordercenter.myorderdetail.model.BankCardParam;
import com.jd.lib.ordercenter.myorderdetail.view.activity.ApplyForRefundActivity;
import com.jd.lib.ordercenter.request.BankCardBinTask;
import com.jd.lib.ordercenter.request.BankCardRequest;
import com.jd.lib.ordercenter.request.CancelOrderRequest;
import com.jd.lib.ordercenter.request.CancelProgressRequest;
import com.jd.lib.ordercenter.request.PreCancelOrderTask;
import com.jd.lib.ordercenter.request.CancelRefundRequest;
import com.jd.lib.ordercenter.request.ConfirmGoodsRequest;
import com.jd.lib.ordercenter.request.ConfirmGoodsTask;
import com.jd.lib.ordercenter.request.ModifyOrderRequest;
import com.jd.lib.ordercenter.request.ModifyOrderTask;
import com.weltetia.cleanmvp.engine.BaseState;

/**
 * Interactor相关内容，在ApplyForRefundActivty中有使用到
 */
public final class ApplyForRefundInteractor extends BaseOrderInteractor {
    /**
     * Each request and parameter field is private, assigned once in the constructor and never
     * replaced afterwards.
     */
    private ConfirmGoodsRequest goodsModel;
    private ConfirmGoodsParam confirmGoodsParam;
    /**
     * Runs the pre-cancel request; its parameter object, preCancelParam, is declared further down
     * the class.
     */
    private PreCancelOrderTask preCancelTask;

    /**
     * Every getState() cast to ServiceStateInfo in this class depends on this type, so changing it
     * breaks all of those casts.
     */
    @Override
    protected final BaseState createState() {
        return new ServiceStateInfo();
    }

    /**
     * One request object and one parameter object are built per call type and reused; each call
     * overwrites fields on the same parameter object before executing.
     */
    public ApplyForRefundInteractor(Context ctx) {
        super(ctx);
        goodsModel = new ConfirmGoodsTask();
        confirmGoodsParam = new ConfirmGoodsParam();
        preCancelTask = new PreCancelOrderTask();
        // preCancelParam and the other fields declared later in the class have no initializers, so
        // the values assigned in this constructor stand regardless of declaration order.
        preCancelParam = new PreCancelParam();
        // preCancelParam and refundParam are given the interactor's state object, so both read the
        // same ServiceStateInfo the methods below take values from.
        preCancelParam.setServiceState((ServiceStateInfo) getState());
        // Backs submitReturnApply together with cancelRefundParam.
        cancelRefundRequest = new CancelOrderRequest();
        cancelRefundParam = new CancelRefundParam();
        // Modify-order request and its own parameter object, separate from the pre-cancel pair
        // even though both get the same orderId and count.
        modifyOrderRequest = new ModifyOrderTask();
        modifyOrderParam = new ModifyOrderParam();
        // Bank card request and parameter used by submitRefund; refundParam also gets the state on
        // the next line.
        refundParamModel = new BankCardRequest();
        refundParam = new BankCardParam();
        refundParam.setServiceState((ServiceStateInfo) getState());

        // The activity is attached to the parameter objects only when the context is an
        // ApplyForRefundActivity; with any other context, none of them has an activity set.
        if (ctx != null && ctx instanceof ApplyForRefundActivity) {
            confirmGoodsParam.setActivity((ApplyForRefundActivity)ctx);
            preCancelParam.setActivity((ApplyForRefundActivity)ctx);
            cancelRefundParam.setActivity((ApplyForRefundActivity)ctx);
            modifyOrderParam.setActivity((ApplyForRefundActivity)ctx);
            refundParam.setActivity((ApplyForRefundActivity)ctx);

        }
    }

    ////确认收货model request
    public final void confirmGoods() {
        // The order id is read from state on each call rather than captured in the constructor, so
        // later changes to the state are picked up.
        confirmGoodsParam.setOrderId(((ServiceStateInfo) getState()).getOrderId());
        if (goodsModel != null) {
            goodsModel.execute(confirmGoodsParam);
        }
    }

    private BankCardParam refundParam;
    /**
     * Executed with refundParam in submitRefund.
     */
    private BankCardBinTask refundParamModel;

    /**
     * The order id and card number are written onto the shared refundParam on every call,
     * replacing the values from the previous call.
     */
    public final void submitRefund(String cardNo) {
        // Example: with state order id "100", submitRefund("1234") sends orderId "100" and
        // bankCardNo "1234"; a null cardNo is stored and sent as null.
        refundParam.orderId = ((ServiceStateInfo) getState()).getOrderId();
        refundParam.bankCardNo = cardNo;
        if (refundParamModel != null) {
            refundParamModel.execute(refundParam);
        }
    }

    /**
     * Request for submitReturnApply, built as a CancelOrderRequest in the constructor.
     */
    private CancelRefundRequest cancelRefundRequest;

    private CancelRefundParam cancelRefundParam;

    /**
     * Only the question fields and orderType come from the caller; apply type, sku, order and
     * service ids come from state. State must already hold risk info, because getRiskInfo() is
     * dereferenced directly.
     */
    public final void submitReturnApply(int returnType, String questionDesc, String questionPic, int questionType, String questionId, String questionSubId, String sceneOption, String orderType) {
        // Arguments are copied by position, not by name: returnType to refundReasonId,
        // questionDesc to encryptedPayerName, questionPic to phoneNumber, questionType to
        // refundTypeId, questionId to bankCardNo, questionSubId to bankName and sceneOption to
        // bankAccountName.
        cancelRefundParam.refundReasonId = returnType;
        cancelRefundParam.encryptedPayerName = questionDesc;
        cancelRefundParam.phoneNumber = questionPic;
        cancelRefundParam.refundTypeId = questionType;
        cancelRefundParam.bankCardNo = questionId;
        cancelRefundParam.bankName = questionSubId;
        cancelRefundParam.bankAccountName = sceneOption;
        // getRiskInfo never returns null, because ServiceStateInfo creates an empty entity on
        // first access; if no pre-cancel result was stored, the flag is whatever that empty entity
        // holds.
        cancelRefundParam.riskInfoEncryptFlag = ((ServiceStateInfo) getState()).getRiskInfo().isRiskInfoEncrypt;
        // savedPhoneNumber gets the plain mobile from state and payerPhone gets the encrypted one.
        cancelRefundParam.savedPhoneNumber = ((ServiceStateInfo) getState()).getMobile();
        cancelRefundParam.payerPhone = ((ServiceStateInfo) getState()).getEncryptMobile();
        cancelRefundParam.orderId = ((ServiceStateInfo) getState()).getOrderId();
        // The int order type from state becomes text, so 22 becomes "22"; the orderType argument
        // is a different value and goes to flag on the next line.
        cancelRefundParam.orderType = "" + ((ServiceStateInfo) getState()).getOrderType();
        cancelRefundParam.flag = orderType;
        if (cancelRefundRequest != null) {
            cancelRefundRequest.execute(cancelRefundParam);
        }
    }

    /**
     * Created in the constructor, which also gave it the state object; each call rewrites only
     * orderId and count, and selected keeps its default.
     */
    private PreCancelParam preCancelParam;

    public final void requestPreCancel() {
        preCancelParam.orderId = ((ServiceStateInfo) getState()).getOrderId();
        // count is fixed at 2 for this screen (the new order detail sends 1), the same value
        // requestModifyOrder sends.
        preCancelParam.count = 2;
        if (preCancelTask != null) {
            preCancelTask.execute(preCancelParam);
        }
    }

    ///// 修改订单model
    private ModifyOrderRequest modifyOrderRequest;
    private ModifyOrderParam modifyOrderParam;

    /**
     * Each call overwrites orderId and count on the shared modifyOrderParam.
     */
    public final void requestModifyOrder() {
        // Reads the order id from state at call time, as every other method here does, so the
        // state must hold it before this call.
        modifyOrderParam.orderId = ((ServiceStateInfo) getState()).getOrderId();
        modifyOrderParam.count = 2;
        if (modifyOrderRequest != null) {
            modifyOrderRequest.execute(modifyOrderParam);
        }
    }
}
