/*
 * Holds the refund screen's state and turns request outcomes into LiveData that the activity
 * observes. Its public request methods call the interactor; onEventMainThread then maps each
 * RefreshOrderEvent type either to a copy of ServiceStateInfo data into one of four LiveData, or
 * to a message passed to the MtaReporter. handleIntent fills the state with the order id, type,
 * contact and flags that the getters and stat strings read. Request methods do nothing while no
 * interactor exists, whereas getState creates one on demand.
 */
package com.jd.lib.ordercenter.myorderdetail.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderViewModel;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.myorderdetail.event.RefreshOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.data.state.ServiceStateInfo;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.BankCardEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.MessageData;
import com.jd.lib.ordercenter.myorderdetail.interactor.ApplyForRefundInteractor;
import com.jd.lib.ordercenter.myorderdetail.view.RefreshCallback;

public class ApplyForRefundViewModel extends BaseOrderViewModel<ApplyForRefundInteractor> {

    /**
     * Set on ORDER_DETAIL_PRE_CANCEL_REFUND with the state's applyForRefundEntity.
     */
    private MutableLiveData<ApplyForRefundEntity> applyForRefundLD = new MutableLiveData<>();
    /**
     * Set on REPAIR_REFUND_CONFIRM_GOODS_SUCCESS, exposed by getConfirmOrderSuccessLiveData.
     */
    private MutableLiveData<MessageData> messageDataMutableLD = new MutableLiveData<>();
    /**
     * Set on APPLY_FOR_REFUND_CANCEL_SUCCESS, exposed by
     * getCancelSuccessMessageDataMutableLiveData.
     */
    private MutableLiveData<MessageData> msgDataMutableLD = new MutableLiveData<>();
    /**
     * Set on BANK_CARD_SUCCESS with the state's bankCardInfo.
     */
    private MutableLiveData<BankCardEntity> bankCardDataMutableLD = new MutableLiveData<>();

    /**
     * The registry's MtaReporter, fetched once in the constructor; every use below checks it for
     * null before calling reportClick.
     */
    private MtaReporter toast;
    /**
     * Set through setListener; toModifyActivity calls it without a null check, so it must be set
     * before an od_edit_enable event with flag true arrives.
     */
    private RefreshCallback iApplyForRefundFinish;

    // ViewModelProviders makes it through this one (JDLifecycleBaseActivity.getViewModel(Class))
    public ApplyForRefundViewModel() {
        this("apply_for_refund_manage_key");
    }

    public ApplyForRefundViewModel(String orderId) {
        super(orderId);
        toast = DelegatingModuleRegistry.getInstance().getMtaReporter();
    }

    @Override
    protected ApplyForRefundInteractor createInteractor() {
        return new ApplyForRefundInteractor(getThisActivity());
    }

    /**
     * Creates the interactor on first use, so state reads work even when no request method has
     * run; the cast requires the interactor's state to be a ServiceStateInfo.
     */
    public ServiceStateInfo getState() {
        if (interactor == null) {
            interactor = createInteractor();
        }
        return (ServiceStateInfo) interactor.getState();
    }

    /**
     * This and the other request methods do nothing when no interactor has been created yet.
     */
    public void preCancelOrderRefund() {
        if (interactor != null) {
            interactor.requestPreCancel();
        }
    }

    public void goCancelOrder(int appId, String reasonText, String labels, int returnType,
                              String contactName, String contactPhone, String pickTime, String presetPickTime) {
        if (interactor != null) {
            interactor.submitReturnApply(appId, reasonText, labels, returnType, contactName, contactPhone, pickTime, presetPickTime);
        }
    }

    public void confirmGoodsToRepair() {
        if (interactor != null) {
            interactor.confirmGoods();
        }
    }


    /**
     * Passes the card number to the interactor's submitRefund; onEventMainThread handles the
     * BANK_CARD_SUCCESS and BANK_CARD_FAIL types.
     */
    public void checkBankCard(String cardNo) {
        if (interactor != null) {
            interactor.submitRefund(cardNo);
        }
    }

    /**
     * Switches on the event type string; unknown types fall to default and are ignored, and
     * getType must not return null, because a String switch on null throws NullPointerException.
     */
    public void onEventMainThread(RefreshOrderEvent event) {
        switch (event.getType()) {
            case "ORDER_DETAIL_PRE_CANCEL_REFUND":
                setApplyForRefundLiveData();
                break;
            case "APPLY_FOR_REFUND_CANCEL_SUCCESS":
                // The event message is stored in the state's MessageData first, and then that
                // object is published, so observers read the new text.
                getState().getMessageData().message = event.getMessage();
                setCancelSuccessMessageDataMutableLiveData();
                break;
            case "APPLY_FOR_REFUND_CANCEL_FAILED":
                // Failure shows a fixed resource string rather than the event's message, and only
                // when an activity and reporter exist.
                FragmentActivity activity = getThisActivity();
                if (activity != null && toast != null) {
                    toast.reportClick(activity, NetworkUtils.getString(activity, R.string.lib_order_center_apply_for_refund_failed));
                }
                break;
            case "REPAIR_REFUND_CONFIRM_GOODS_SUCCESS":
                getState().getMessageData().message = event.getMessage();
                setConfirmOrderSuccessLiveData();
                break;
            case "od_edit_enable":
                jumpToOrderModify(event);
                break;
            case "BANK_CARD_SUCCESS":
                setCheckBankCardLiveData();
                break;
            case "BANK_CARD_FAIL":
                // An empty error message is dropped, so that failure gives no feedback.
                String errMsg = event.getMessage();
                if (!TextUtils.isEmpty(errMsg)) {
                    FragmentActivity activity2 = getThisActivity();
                    if (activity2 != null && toast != null) {
                        toast.reportClick(activity2, errMsg);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads flag and isNew from the bundle, and both stay false when there is no bundle or key.
     * With flag false, any non-empty message is reported; with flag true, the modify screen opens
     * and the message is ignored. For example, flag true and isNew false opens it with isNew
     * false.
     */
    private void jumpToOrderModify(RefreshOrderEvent event) {
        boolean flag = false;
        boolean isNew = false;

        if (null != event) {
            if (null != event.getBundle()) {
                flag = event.getBundle().getBoolean("flag");
                isNew = event.getBundle().getBoolean("isNew");
            }

            if (!flag && !TextUtils.isEmpty(event.getMessage())) {
                FragmentActivity activity = getThisActivity();
                if (null != activity && null != toast) {
                    toast.reportClick(activity, event.getMessage());
                }
            }

            if (flag) {
                toModifyActivity(isNew);
            }
        }
    }

    public void setListener(RefreshCallback l) {
        iApplyForRefundFinish = l;
    }

    /**
     * Starts the modify screen only when an activity is available, but calls the refresh callback
     * in either case.
     */
    private void toModifyActivity(boolean isNew) {
        FragmentActivity activity = getThisActivity();
        if (null != activity) {
            ActivityJumpUtil.startOrderModifyActivity(activity, getOrderId(), getOrderStatusId(), isNew);
        }
        //销毁此页面
        iApplyForRefundFinish.refresh();
    }

    private void setApplyForRefundLiveData() {
        // Publishes the state's applyForRefundEntity field directly, which is the value
        // ApplyForRefundEntityObserver receives.
        applyForRefundLD.setValue(getState().applyForRefundEntity);
    }

    private void setCancelSuccessMessageDataMutableLiveData() {
        msgDataMutableLD.setValue(getState().getMessageData());
    }

    /**
     * These getters return raw MutableLiveData, so the observer's type is not checked at compile
     * time.
     */
    public MutableLiveData getCancelSuccessMessageDataMutableLiveData() {
        return msgDataMutableLD;
    }

    private void setCheckBankCardLiveData() {
        bankCardDataMutableLD.setValue(getState().bankCardInfo);
    }

    public MutableLiveData getCheckBankCardLiveData() {
        return bankCardDataMutableLD;
    }

    private void setConfirmOrderSuccessLiveData() {
        messageDataMutableLD.setValue(getState().getMessageData());
    }

    public MutableLiveData getConfirmOrderSuccessLiveData() {
        return messageDataMutableLD;
    }

    public MutableLiveData getApplyForRefundLiveData() {
        return applyForRefundLD;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        if (intent != null) {
            getState().setOrderId(NetworkUtils.getStringExtra(intent, "orderId", ""));
            getState().setOrderType(intent.getIntExtra("orderType", 0));

            getState().setCustomName(NetworkUtils.getStringExtra(intent, "customName", ""));

            getState().setMobile(NetworkUtils.getStringExtra(intent, "mobile", ""));
            getState().setEncryptMobile(NetworkUtils.getStringExtra(intent, "encryptMobile", ""));

            getState().setAbTest(NetworkUtils.getStringExtra(intent, "abTest", ""));
            getState().setOrderStatusId(intent.getIntExtra("orderStatusId", -1));
            getState().setDuoBaoDao(intent.getBooleanExtra("isDuoBaoDao", false));
            getState().setCanEdit(intent.getBooleanExtra("canEdit", true));
            return super.handleIntent(intent);
        }
        return false;
    }

    public void modifyOrder() {
        if (null != interactor) {
            interactor.requestModifyOrder();
        }
    }


    public ApplyForRefundEntity getApplyForRefundEntity() {
        return getState().getRefundEntity();
    }

    public void setCancelReasonId(int id) {
        getState().cancelReasonId = id;
    }

    public int getCancelReasonId() {
        return getState().cancelReasonId;
    }

    /**
     * Concatenation runs left to right, so the tip id and 1 are added as numbers before the first
     * underscore: tip id 0, type 22, status 1, name N and order 9 give "1_22_1_N_9".
     */
    public String getMtaEventParam() {
        return getCancelTipId() + 1 + "_"
                + getState().getOrderType() + "_"
                + getState().getOrderStatusId() + "_"
                + getState().getCustomName() + "_"
                + getState().getOrderId();
    }

    /**
     * Same fields as getMtaEventParam without the leading tip number, so the same order gives
     * "22_1_N_9".
     */
    public String getMtaWithoutRisk(){
        return getState().getOrderType() + "_"
                + getState().getOrderStatusId() + "_"
                + getState().getCustomName() + "_"
                + getState().getOrderId();
    }

    public int getOrderStatusId() {
        return getState().getOrderStatusId();
    }

    public String getOrderId() {
        return getState().getOrderId();
    }

    /**
     * This and the tip getters below dereference getRefundEntity without a null check, so call
     * them only once it is non-null.
     */
    public int getCancelTipId() {
        return getState().getRefundEntity().tipId;
    }

    public String getCancelTip() {
        return getState().getRefundEntity().tip;
    }

    public String getCancelSubTip() {
        return getState().getRefundEntity().tipSub;
    }

    public String getRepairRefundUrl() {
        return getState().getRefundEntity().salesReturnUrl;
    }

    public String getReceivingWarnDesc() {
        return getState().getRefundEntity().confirmDeliveryDesc;
    }

    public boolean canEditRefundInfo() {
        return getState().canEditRefundInfo();
    }
}
