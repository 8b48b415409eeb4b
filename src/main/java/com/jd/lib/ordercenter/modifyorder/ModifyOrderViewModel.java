/*
 * Holds the modify-order screen's data and requests. It reads order id, status and pre-pay flag
 * from the launch intent, and sends fetch, four-level address, linkage and commit requests through
 * the interactor. It turns the interactor's events into LiveData values for the activity. All data
 * lives in the interactor's ModifyOrderState, reached through getState, and the getters wrap it
 * with empty fallback objects. Name and detail address are decrypted on arrival and encrypted
 * before commit when the risk flag is set.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.FlagUtils;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderViewModel;
import com.jd.lib.ordercenter.modifyorder.bean.Address;
import com.jd.lib.ordercenter.modifyorder.bean.AddressInfo;
import com.jd.lib.ordercenter.modifyorder.bean.CalendarData;
import com.jd.lib.ordercenter.modifyorder.bean.CalendarTime;
import com.jd.lib.ordercenter.modifyorder.bean.CommitResult;
import com.jd.lib.ordercenter.modifyorder.bean.ConfigureDto;
import com.jd.lib.ordercenter.modifyorder.bean.EditBaseOrderDto;
import com.jd.lib.ordercenter.modifyorder.bean.EditCalendarDto;
import com.jd.lib.ordercenter.modifyorder.bean.EditOrderInfoNew;
import com.jd.lib.ordercenter.modifyorder.bean.InstallCalendar;
import com.jd.lib.ordercenter.modifyorder.bean.ModifyOrderErrorInfo;
import com.jd.lib.ordercenter.modifyorder.bean.OrderEditStatusDto;
import com.jd.lib.ordercenter.modifyorder.bean.SelfSite;
import com.jd.lib.ordercenter.modifyorder.bean.SendAdderssInfo;
import com.jd.lib.ordercenter.modifyorder.bean.SendCalendar;
import com.jd.lib.ordercenter.modifyorder.bean.UserInfo;
import com.weltetia.common.entity.DesCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyOrderViewModel extends BaseOrderViewModel<ModifyOrderInteractor> {

    /**
     * Published only on a successful edit-info fetch, after optional decryption, and read through
     * getModifyInfoLiveData.
     */
    private MutableLiveData<EditOrderInfoNew> editOrderInfoNew;

    /**
     * Republished after a self-pick update replaces the calendar dates, and after a failed update
     * clears them.
     */
    private MutableLiveData<EditCalendarDto> editCalendarDtoMD;

    /**
     * Republished after self-pick site fields are copied onto the address, or reset on failure.
     */
    private MutableLiveData<Address> addressMD;

    private MutableLiveData<CommitResult> commitResultMD;

    private MutableLiveData<ModifyOrderErrorInfo> errorInfoMD;

    // 由 getViewModel(Class) 的默认工厂创建
    public ModifyOrderViewModel() {
        // Uses the same page id that the touch listener sends with its reports.
        this("OrderCenter_Revise");
    }

    public ModifyOrderViewModel(String trackKey) {
        super(trackKey);
        // Every LiveData is created here, so the getters never return null, though each holds no
        // value until first set.
        editOrderInfoNew = new MutableLiveData<>();

        editCalendarDtoMD = new MutableLiveData<>();

        addressMD = new MutableLiveData<>();

        commitResultMD = new MutableLiveData<>();

        errorInfoMD = new MutableLiveData<>();
    }

    /**
     * Creates the interactor lazily, so state is available on first access. Request methods check
     * interactor directly and do nothing while it is null, so something must reach getState first,
     * as handleIntent does.
     */
    private ModifyOrderState getState() {
        if (interactor == null) {
            interactor = createInteractor();
        }
        return (ModifyOrderState) interactor.getState();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    protected ModifyOrderInteractor createInteractor() {
        return new ModifyOrderInteractor(getThisActivity());
    }

    public void orderEditInfoNew() {
        if (interactor != null) {
            interactor.fetchEditInfo();
        }
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // A null intent returns false without touching state. Otherwise orderId defaults to an
        // empty string, orderStatus to -1, isPrePay may be null, and the result is the base
        // class's verdict.
        boolean check = intent != null;
        if (check) {
            getState().orderId = NetworkUtils.getStringOrDefault(intent, "orderId", "");
            getState().type = intent.getIntExtra("orderStatus", -1);
            getState().isPrePay = intent.getStringExtra("isPrePay");
            check = super.handleIntent(intent);
        }
        return check;
    }


    private void setCancelInfoLiveData() {
        // Publishes the state's editOrderInfo field itself rather than a fallback object, so
        // observers can receive null.
        editOrderInfoNew.setValue(getState().editOrderInfo);
    }


    public void setAddressMD() {
        // getAddress may return a fresh empty Address when nothing is loaded, so observers get an
        // empty object rather than null.
        addressMD.setValue(getAddress());
    }

    public void setCommitResultMD() {
        commitResultMD.setValue(getCommitResult());
    }

    public void setEditCalendarDtoMD() {
        editCalendarDtoMD.setValue(getEditCalendarDto());
    }

    public void setErrorInfoMD(ModifyOrderErrorInfo errorInfoMD) {
        this.errorInfoMD.setValue(errorInfoMD);
    }

    public MutableLiveData getModifyInfoLiveData() {
        return editOrderInfoNew;
    }

    public MutableLiveData getAddressMD() {
        return addressMD;
    }

    public MutableLiveData getCommitResultMD() {
        return commitResultMD;
    }

    public MutableLiveData getEditCalendarDtoMD() {
        return editCalendarDtoMD;
    }

    public MutableLiveData getErrorInfoMD() {
        return errorInfoMD;
    }

    public void commitData(CalendarData data, CalendarTime time, InstallCalendar installCalendar) {
        // When the flag is set, the detail address and user name are encrypted in place on the
        // state objects before being copied. The request info and the UserInfo handed to the
        // listener therefore carry encrypted text. An exception skips any assignment not yet made.
        if (FlagUtils.isTrue(isRiskInfoEncrypt())) {
            try {
                getAddressInfo().detailAddress = DesCommonUtils.encryptThreeDESECB(getAddressInfo().detailAddress, DesCommonUtils.key);
                getUserInfo().userName = DesCommonUtils.encryptThreeDESECB(getUserInfo().userName, DesCommonUtils.key);
            } catch (Exception e) {
            }
        }
        SendAdderssInfo info = new SendAdderssInfo();
        info.privinceId = getAddress().privinceId;
        info.cityId = getAddress().cityId;
        info.countyId = getAddress().countryId;
        info.townId = getAddress().townId;
        info.detailAddress = getAddressInfo().detailAddress;
        // A self-pick site is attached only for a positive siteId; 0, which a failed self-pick
        // update writes, sends no site.
        if (getAddress().siteId > 0) {
            SelfSite selfp = new SelfSite();
            selfp.siteName = getAddress().siteName;
            selfp.siteId = getAddress().siteId;
            selfp.sendPay = getAddress().sendPay;
            selfp.siteType = getAddress().siteType;
            selfp.selfSiteDetailAddress = getAddress().selfSiteDetailAddress;
            info.selfSite = selfp;
        }

        SendCalendar send = new SendCalendar();
        // Each null calendar part leaves its SendCalendar fields unset. A commit with no chosen
        // date or time still sends an empty SendCalendar.
        if (data != null) {
            send.dateStr = data.dateStr;
            send.calendarDateExpandMap = data.calendarDateExpandMap;
        }
        if (time != null) {
            send.timeRange = time.timeRange;
            send.calendarTimeExpandMap = time.calendarTimeExpandParam;
        }
        if (installCalendar != null) {
            send.installCalendar = installCalendar;
        }

        // Without an interactor nothing is sent and no commit result is ever posted. Every request
        // here calls prepareRequest right before executeRequest.
        if (interactor != null) {
            UserInfo userInfo = getUserInfo();
            interactor.prepareRequest();
            interactor.executeRequest("orderEditNewCommit", false, true, new OrderCommitListener(interactor, userInfo, info, send));
        }
    }


    /**
     * ResetDataListener receives the ids as thridId, tirthId, fourId, not in parameter order.
     * Example: the area listener's call (0, countryId, pickedId) arrives as countryId, pickedId,
     * 0.
     */
    public void orderEditInfoLinkage(int fourId, int thridId, int tirthId) {
        if (interactor != null) {
            Address address = getAddress();
            interactor.prepareRequest();
            interactor.executeRequest("orderEditInfoLinkage", true, true, new ResetDataListener(interactor, address, thridId, tirthId, fourId));
        }
    }

    /**
     * When edit info is loaded, this returns the live state object, so writes to it persist.
     * Otherwise a new detached AddressInfo is returned, and writes to it are lost.
     */
    public AddressInfo getAddressInfo() {
        EditBaseOrderDto baseOrderDto = getEditBaseOrderDto();
        if (baseOrderDto != null && baseOrderDto.addressInfo != null) {
            return baseOrderDto.addressInfo;
        } else {
            return new AddressInfo();
        }
    }

    public Address getAddress() {
        AddressInfo info = getAddressInfo();
        if (info != null && info.address != null) {
            return info.address;
        } else {
            return new Address();
        }
    }

    /**
     * Joins status, order id and edit type with underscores; status 2, order "123", type "1" gives
     * "2_123_1".
     */
    public String getMatData() {
        return getOrderStatus() + "_" + getOrderId() + "_" + getEditType();
    }

    /**
     * Each link of the chain may be absent, and any missing link yields a new empty list instead
     * of null.
     */
    public List<CalendarData> getSendCalendarDatas() {
        ModifyOrderState state = getState();
        if (state != null && state.editAddrCalendar != null && state.editAddrCalendar.newCalendarDto != null && state.editAddrCalendar.newCalendarDto.calendarDatas != null) {
            return state.editAddrCalendar.newCalendarDto.calendarDatas;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns an empty SelfSite when the update response has none, so copied site fields take its
     * defaults.
     */
    public SelfSite getSendelfSite() {
        ModifyOrderState state = getState();
        if (state != null && state.editAddrCalendar != null && state.editAddrCalendar.selfSite != null) {
            return state.editAddrCalendar.selfSite;
        }
        return new SelfSite();
    }

    /**
     * A null or empty flag counts as "0"; FlagUtils.isTrue decides which values mean encryption is
     * on.
     */
    public String isRiskInfoEncrypt() {
        return !TextUtils.isEmpty(getState().isRiskInfoEncrypt) ? getState().isRiskInfoEncrypt : "0";
    }

    public CommitResult getCommitResult() {
        ModifyOrderState state = getState();
        if (state != null && state.commitResult != null) {
            return state.commitResult;
        }
        return new CommitResult();
    }

    private EditBaseOrderDto getEditBaseOrderDto() {
        ModifyOrderState state = getState();
        if (state != null && state.getEditOrderInfo() != null && state.getEditOrderInfo().editBaseOrderDto != null) {
            return state.getEditOrderInfo().editBaseOrderDto;
        }
        return new EditBaseOrderDto();
    }

    public UserInfo getUserInfo() {
        EditBaseOrderDto editBaseOrderDto = getEditBaseOrderDto();
        if (editBaseOrderDto != null && editBaseOrderDto.userInfo != null) {
            return editBaseOrderDto.userInfo;
        }
        return new UserInfo();
    }

    public String getCarry() {
        return getEditBaseOrderDto().carry;
    }

    public String getEditType() {
        return getState().getEditOrderInfo().editType;
    }

    public ConfigureDto getConfigureDto() {
        ModifyOrderState state = getState();
        if (state != null && state.getEditOrderInfo() != null && state.getEditOrderInfo().configureDto != null) {
            return state.getEditOrderInfo().configureDto;
        }
        return new ConfigureDto();
    }

    public OrderEditStatusDto getorderEditStatusDto() {
        ModifyOrderState state = getState();
        if (state != null && state.getEditOrderInfo() != null && state.getEditOrderInfo().orderEditStatusDto != null) {
            return state.getEditOrderInfo().orderEditStatusDto;
        }
        return new OrderEditStatusDto();
    }

    public String getOrderId() {
        return getState().orderId;
    }

    public int getOrderStatus() {
        return getState().type;
    }

    private String getMatEventParam() {
        return getOrderStatus() + "_" + getOrderId() + "_" + getEditType();
    }

    public EditCalendarDto getEditCalendarDto() {
        ModifyOrderState state = getState();
        if (state != null && state.getEditOrderInfo() != null && state.getEditOrderInfo().editCalendarDto != null) {
            return state.getEditOrderInfo().editCalendarDto;
        }
        return new EditCalendarDto();
    }

    public void onEventMainThread(ModifyOrderEvent event) {
        // Event types not listed here are ignored.
        switch (event.getType()) {
            case "ORDER_MODIFY_GET_EDIT_INFO":
                // On a successful fetch, page exposure is logged first. Name and address are then
                // decrypted in place when flagged. A decryption failure blanks both fields, and
                // edit info is published only after that, so observers never see encrypted text.
                MtaStats.sendExposureWithLabel(getThisActivity(), 16, "OrderdetailEdit_PV", getMatEventParam() + "_A");
                if (FlagUtils.isTrue(isRiskInfoEncrypt())) {
                    try {
                        getUserInfo().userName = DesCommonUtils.decryptThreeDESECB(getUserInfo().userName, DesCommonUtils.key);
                        getAddressInfo().detailAddress = DesCommonUtils.decryptThreeDESECB(getAddressInfo().detailAddress, DesCommonUtils.key);
                    } catch (Exception e) {
                        getUserInfo().userName = "";
                        getAddressInfo().detailAddress = "";
                    }
                }

                setCancelInfoLiveData();
                break;
            case "ORDER_MODIFY_GET_EDIT_INFO_FAIL":
                ModifyOrderErrorInfo errorInfo = new ModifyOrderErrorInfo();
                errorInfo.errorMessage = event.getMessage();
                setErrorInfoMD(errorInfo);
                break;
            case "GET_ORDER_EDIT_SELF_PICK_UPDATE":
                // On a self-pick update, the new calendar dates are always published. The site
                // fields are copied onto the address only when the message is "0".
                getEditCalendarDto().calendarDatas = getSendCalendarDatas();
                setEditCalendarDtoMD();
                if (TextUtils.equals(event.getMessage(), "0")) {
                    getAddress().siteName = getSendelfSite().siteName;
                    getAddress().siteId = getSendelfSite().siteId;
                    getAddress().sendPay = getSendelfSite().sendPay;
                    getAddress().siteType = getSendelfSite().siteType;
                    getAddress().selfSiteDetailAddress = getSendelfSite().selfSiteDetailAddress;
                    setAddressMD();
                }
                break;
            case "GET_ORDER_MODIFY_UPDATE_FAILE":
                // On a failed update, the dates and the whole site are cleared, and siteId 0 keeps
                // commitData from attaching a site.
                getEditCalendarDto().calendarDatas = null;
                setEditCalendarDtoMD();
                getAddress().siteName = "";
                getAddress().siteId = 0;
                getAddress().sendPay = null;
                getAddress().siteType = "";
                getAddress().selfSiteDetailAddress = "";
                setAddressMD();
                break;
            case "ORDER_MODIFY_EDIT_COMMIT":
            case "ORDER_MODIFY_EDIT_COMMIT_ON_ERROR":
                // Both commit outcomes publish the state's commitResult, or an empty one when it
                // is absent.
                setCommitResultMD();
                break;
            case "GET_FOUR_ADDRESS_BY_THIRD_ID_SUCCESS":
            case "GET_FOUR_ADDRESS_BY_THIRD_ID_EMPTY":
                // Whether the fourth-level list came back filled or empty, linkage then runs with
                // 0 and the address's countryId and townId.
                orderEditInfoLinkage(0, getAddress().countryId, getAddress().townId);
                break;
        }
    }


    public void getFourAddressListByThirdID(int thirdId) {
        if (interactor != null) {
            interactor.prepareRequest();
            // When either GET_FOUR_ADDRESS_BY_THIRD_ID event arrives, onEventMainThread follows
            // with a linkage request.
            interactor.executeRequest("orderEditFourAddr", true, true, new FourAddressListener(interactor, thirdId));
        }
    }

    /**
     * 默认提示(温馨提示下面的)
     */
    public String getWarningMessage() {
        ModifyOrderState state = getState();
        // Falls back to an empty string when the tip is null or empty, so callers never receive
        // null.
        if (state != null && !TextUtils.isEmpty(state.editTipBelow)) {
            return state.editTipBelow;
        }
        return "";
    }

    public String getIsPrePay() {
        // May be null, since it is stored straight from getStringExtra.
        return getState().isPrePay;
    }
}
