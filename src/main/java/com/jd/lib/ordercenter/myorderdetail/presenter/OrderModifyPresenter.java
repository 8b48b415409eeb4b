/*
 * Drives the order-modify screen. It builds JSON requests from caller arguments plus the area,
 * pick-site and calendar choices held in the interactor's OrderModifyModel, and hands them to
 * OrderModifyInteractor. Replies come back as events in onEventMainThread, which re-binds
 * OrderModifyView from the same model. Setters store user choices in the model so that submitEdit,
 * the last step, can read them. The request builders read province, city and county from the
 * model, so those must be set first.
 */
package com.jd.lib.ordercenter.myorderdetail.presenter;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.FlagUtils;
import com.jd.lib.ordercenter.core.model.Area;
import com.jd.lib.ordercenter.core.model.MyPromiseDay;
import com.jd.lib.ordercenter.core.model.PickSiteInfo;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderPresenter;
import com.jd.lib.ordercenter.myorderdetail.interactor.OrderModifyInteractor;
import com.jd.lib.ordercenter.myorderdetail.data.state.OrderModifyModel;
import com.jd.lib.ordercenter.myorderdetail.view.order.NullOrderModifyView;
import com.jd.lib.ordercenter.myorderdetail.view.order.OrderModifyView;
import com.jd.lib.ordercenter.myorderdetail.view.activity.OrderModifyActivity;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.secure.DesUtil;
import com.weltetia.jdsdk.widget.ToastUtils;

import java.util.ArrayList;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderModifyPresenter extends BaseOrderPresenter {
    @Override
    protected final BaseOrderInteractor createInteractor() {
        return new OrderModifyInteractor(this.context);
    }

    protected final IBaseUI createNullObject() {
        return new NullOrderModifyView();
    }

    /**
     * The view passed in is cast to OrderModifyActivity, so it must be that activity.
     */
    public OrderModifyPresenter(OrderModifyView ui) {
        super((OrderModifyActivity)ui);
    }

    /**
     * Every accessor goes through this cast, which assumes OrderModifyInteractor's state is an
     * OrderModifyModel. OrderEditInfoListener casts the interactor's model the same way.
     */
    private OrderModifyModel getModel() {
        return (OrderModifyModel)((OrderModifyInteractor)this.interactor).getState();
    }

    public final Area getArea(String name) {
        return ((OrderModifyInteractor)this.interactor).resolveCity(name);
    }

    /**
     * Sends four ids in areaIds: the model's province, city and county ids, then the countyId
     * argument. For example, 1, 72, 2799 and 2800 give [1, 72, 2799, 2800]. The model's three
     * areas must be non-null, since their ids are read directly and only JSONException is caught.
     */
    public final void getTownInfo(String orderId, int countyId) {
        JSONObject sendObject = new JSONObject();

        try {
            sendObject.put("orderId", orderId);
            ArrayList<Integer> areaIds = new ArrayList<>();
            areaIds.add(getModel().getProvince().id);
            areaIds.add(getModel().getCity().id);
            areaIds.add(getModel().getCounty().id);
            areaIds.add(countyId);
            if (Log.D) {
                Log.d("OrderModifyPresenter", "getTownInfo -->> areaIds: " + areaIds.toString());
            }

            sendObject.put("areaIds", areaIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((OrderModifyInteractor)this.interactor).requestAreaInfo(sendObject);
    }

    /**
     * Sends the model's province, city and county ids with the given town and site id to
     * updateSelfPick.
     */
    public final void selectSite(String orderId, int siteId, int townId) {
        JSONObject sendObject = new JSONObject();

        try {
            sendObject.put("orderId", orderId);
            sendObject.put("provinceId", getModel().getProvince().id);
            sendObject.put("cityId", getModel().getCity().id);
            sendObject.put("countyId", getModel().getCounty().id);
            sendObject.put("townId", townId);
            sendObject.put("siteId", siteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((OrderModifyInteractor)this.interactor).updateSelfPick(sendObject);
    }

    /**
     * Uses the same location keys as selectSite, minus siteId, and sends them through
     * requestCalendarList.
     */
    public final void loadSiteList(String orderId, int townId) {
        JSONObject sendObject = new JSONObject();
        try {
            sendObject.put("orderId", orderId);
            sendObject.put("provinceId", getModel().getProvince().id);
            sendObject.put("cityId", getModel().getCity().id);
            sendObject.put("countyId", getModel().getCounty().id);
            sendObject.put("townId", townId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((OrderModifyInteractor)this.interactor).requestCalendarList(sendObject);
    }

    /**
     * Builds and sends the final edit. Name and address are encrypted only when the model's
     * isRiskInfoEncrypt flag is true, and the flag goes out as "1" only after both encryption
     * calls have returned. An exception stops filling in keys, but commitOrderEdit is still called
     * with the keys put so far. Unlike the other builders, this one also needs the model's town to
     * be set.
     */
    public final void submitEdit(String orderId, String customerName, String phone, String addressDetail, String date, String timeRange, String sendPayStr) {
        JSONObject modifyObject = new JSONObject();
        String riskFlag = "0";
        String encryptedName = customerName;
        String encryptedAddress = addressDetail;

        try {
            modifyObject.put("orderId", orderId);
            if (FlagUtils.isTrue(getModel().isRiskInfoEncrypt)) {
                try {
                    encryptedName = DesCommonUtils.encryptThreeDESECB(customerName, DesCommonUtils.key);
                    encryptedAddress = DesCommonUtils.encryptThreeDESECB(addressDetail, DesCommonUtils.key);
                    riskFlag = "1";
                } catch (Exception e) {
                    riskFlag = "0";
                }
            }

            modifyObject.put("customerName", encryptedName);
            // The phone is encrypted on every submit, and this encrypted text is what enters the
            // checksum.
            String encryptedPhone = DesUtil.encrypt(phone, "DES_KEY_PLACEHOLDER");
            modifyObject.put("phone", encryptedPhone);
            modifyObject.put("tel", "");
            modifyObject.put("provinceId", getModel().getProvince().id);
            modifyObject.put("cityId", getModel().getCity().id);
            modifyObject.put("countyId", getModel().getCounty().id);
            modifyObject.put("townId", getModel().getTown().id);
            modifyObject.put("addressDetail", encryptedAddress);
            modifyObject.put("isRiskInfoEncrypt", riskFlag);
            modifyObject.put("date", date);
            modifyObject.put("timeRange", timeRange);
            // When no pick site is stored, siteId is sent as -1 and siteType and siteName as empty
            // strings.
            modifyObject.put("siteId", this.getSiteId());
            modifyObject.put("siteType", this.getModel().getPickSiteInfo() != null ? this.getModel().getPickSiteInfo().siteType : "");
            modifyObject.put("siteName", this.getModel().getPickSiteInfo() != null ? this.getModel().getPickSiteInfo().siteName : "");
            modifyObject.put("reservingDateOffset", getModel().reservingDateOffset);
            modifyObject.put("installDate", getModel().installDate);
            modifyObject.put("installDateOffset", getModel().installDateOffset);
            modifyObject.put("batchId", getModel().batchId);
            // checksum input is built from the values as they are sent
            String crcRaw = orderId + encryptedName + encryptedPhone +
                    getModel().getProvince().id + getModel().getCity().id + getModel().getCounty().id +
                    getModel().getTown().id + encryptedAddress + date + timeRange;
            // String concatenation writes a null value as the text null, which this strips, so a
            // null date and an empty date give the same checksum. It also removes any literal null
            // text inside real values. The area ids are joined with no separator, so 1, 72, 2799
            // and 0 add 17227990.
            crcRaw = crcRaw.replace("null", "");
            // An empty sendPayStr sends an empty string; otherwise it must be JSON object text. If
            // parsing fails, JSONException is thrown before CRCKey is put, and the request goes
            // out without CRCKey.
            if (TextUtils.isEmpty(sendPayStr)) {
                modifyObject.put("sendPay", "");
            } else {
                modifyObject.put("sendPay", new JSONObject(sendPayStr));
            }

            // The key covers only the fields in crcRaw; sendPay, site and install fields are
            // outside it.
            String crcKey = computeCrcKey(crcRaw);
            modifyObject.put("CRCKey", crcKey);
            if (Log.D) {
                Log.d("OrderModifyPresenter", "submitEvent -->> CRC totStr: " + crcRaw + ", CRCKey: " + crcKey);
            }
        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ((OrderModifyInteractor)this.interactor).commitOrderEdit(modifyObject);
    }

    public final void setPickSite(PickSiteInfo siteInfo) {
        getModel().setPickSiteInfo(siteInfo);
    }

    /**
     * reservingDateOffset, installDate, installDateOffset and batchId stored by these setters are
     * sent by submitEdit.
     */
    public final void setReservingDateOffset(String dateOffset) {
        this.getModel().reservingDateOffset = dateOffset;
    }

    public final boolean isSupportInstall() {
        return this.getModel().getEditInfo() != null ? this.getModel().getEditInfo().supportInstall : false;
    }

    /**
     * These three setters change the loaded EditInfo in place, and are silently dropped when edit
     * info has not arrived yet.
     */
    public final void setCustomerName(String customerName) {
        if (this.getModel().getEditInfo() != null) {
            this.getModel().getEditInfo().customerName = customerName;
        }

    }

    public final void setPhone(String phone) {
        if (this.getModel().getEditInfo() != null) {
            this.getModel().getEditInfo().phone = phone;
        }

    }

    public final void setAddressDetail(String addressDetail) {
        if (this.getModel().getEditInfo() != null) {
            this.getModel().getEditInfo().addressDetail = addressDetail;
        }

    }

    public final void setInstallDate(String dateIn) {
        this.getModel().installDate = dateIn;
    }

    public final void setInstallDateOffset(String dateOffset) {
        this.getModel().installDateOffset = dateOffset;
    }

    public final void setBatchId(String batchId) {
        this.getModel().batchId = batchId;
    }

    /**
     * Hashes the UTF-8 bytes with CRC32, whose value ranges from 0 to 4294967295. The value is
     * written in decimal and cut to five characters; any failure returns an empty key.
     */
    private static String computeCrcKey(String totStr) {
        CRC32 crc32 = new CRC32();
        String crcKey = "";

        try {
            crc32.update(totStr.getBytes("UTF-8"));
            String rawCrc = String.valueOf(crc32.getValue());
            crcKey = padCrcKey(rawCrc);
        } catch (Throwable ignore) {
            // keep empty key on failure
        }

        return crcKey;
    }

    // pads with zeros and keeps the first five characters
    private static String padCrcKey(String rawCrc) {
        // The zeros matter only when the decimal CRC has fewer than five digits: 123 becomes
        // 12300000 and then 12300, while 3456789012 becomes 34567.
        StringBuilder sb = new StringBuilder(rawCrc);

        for(int index = 0; index < 5; ++index) {
            sb.append(0);
        }

        return sb.substring(0, 5);
    }

    public final void onEvent(BaseEvent baseEvent) {
    }

    public final void onEventMainThread(BaseEvent baseEvent) {
        // Each case refreshes the view from the model, which the interactor's listeners filled
        // before posting. Type strings must match those listeners exactly, and unknown types are
        // ignored.
        switch (baseEvent.getType()) {
            case "ORDER_MODIFY_GET_EDIT_INFO":
                ((OrderModifyView)this.getUI()).bindEditInfo(this.getModel().getEditInfo(), this.getModel().getProvince(), this.getModel().getCity(), this.getModel().getCounty(), this.getModel().getTown(), this.getModel().getSelectedStreet(), this.getModel().isCarrierEditable());
                ((OrderModifyView)this.getUI()).refreshTimeState();
                // Calendars are reset only after bindEditInfo and refreshTimeState have read the
                // model.
                this.getModel().resetCalendars();
                break;
            case "ORDER_MODIFY_EDIT_COMMIT": {
                String tipMsg = baseEvent.getMessage();
                // The commit reply carries a boolean flag in its bundle that showTip receives with
                // the message; a missing flag reads as false.
                boolean flag = baseEvent.getBundle().getBoolean("flag");
                ((OrderModifyView)this.getUI()).showTip(flag, tipMsg);
                break;
            }
            case "ORDER_MODIFY_EDIT_COMMIT_ON_ERROR":
                ((OrderModifyView)this.getUI()).hideTipLater();
                break;
            case "ORDER_MODIFY_GET_AREA_INFO":
                ((OrderModifyView)this.getUI()).refreshAddress();
                break;
            case "ORDER_MODIFY_SHOW_SELECTED_DAY":
                // The day is shown only if the bundle holds a MyPromiseDay under selectedDay;
                // anything else is silently dropped.
                if (baseEvent.getBundle() != null && baseEvent.getBundle().getSerializable("selectedDay") instanceof MyPromiseDay) {
                    MyPromiseDay day = (MyPromiseDay)baseEvent.getBundle().getSerializable("selectedDay");
                    ((OrderModifyView)this.getUI()).showCarrierTime(day);
                }
                break;
            case "ORDER_MODIFY_SHOW_INSTALL_DAY":
                if (baseEvent.getBundle() != null && baseEvent.getBundle().getSerializable("selectedDay") instanceof MyPromiseDay) {
                    MyPromiseDay day = (MyPromiseDay)baseEvent.getBundle().getSerializable("selectedDay");
                    ((OrderModifyView)this.getUI()).showInstallTime(day);
                }
                break;
            case "GET_ORDER_EDIT_SELF_PICK_UPDATE_ERROR":
                if (baseEvent.getBundle() != null) {
                    ToastUtils.showToastInCenter(baseEvent.getBundle().getString("errorMsg"));
                }
                break;
            // Redoes the edit-info binding, then also refreshes the address and applies the
            // pending area. The calendar-list case below does the same without applyPendingArea.
            case "GET_ORDER_EDIT_SELF_PICK_UPDATE":
                ((OrderModifyView)this.getUI()).bindEditInfo(this.getModel().getEditInfo(), this.getModel().getProvince(), this.getModel().getCity(), this.getModel().getCounty(), this.getModel().getTown(), this.getModel().getSelectedStreet(), this.getModel().isCarrierEditable());
                ((OrderModifyView)this.getUI()).refreshTimeState();
                this.getModel().resetCalendars();
                ((OrderModifyView)this.getUI()).refreshAddress();
                ((OrderModifyView)this.getUI()).applyPendingArea();
                break;
            case "GET_ORDER_EDIT_ORDER_CALENDAR_LIST":
                ((OrderModifyView)this.getUI()).bindEditInfo(this.getModel().getEditInfo(), this.getModel().getProvince(), this.getModel().getCity(), this.getModel().getCounty(), this.getModel().getTown(), this.getModel().getSelectedStreet(), this.getModel().isCarrierEditable());
                ((OrderModifyView)this.getUI()).refreshTimeState();
                this.getModel().resetCalendars();
                ((OrderModifyView)this.getUI()).refreshAddress();
                break;
            default:
                break;
        }
    }

    public final boolean isCanEdit() {
        return this.getModel().isCanEdit();
    }

    public final boolean isInstallEnabled() {
        return this.getModel().isInstallEnabled();
    }

    public final MyPromiseDay getReservingDay() {
        return this.getModel().getOriginalCalendar();
    }

    public final MyPromiseDay getInstallDay() {
        return this.getModel().getOriginalInstallCalendar();
    }

    public final ArrayList<MyPromiseDay> getReservingDays() {
        return this.getModel().getReserveDays();
    }

    public final ArrayList<MyPromiseDay> getInstallDays() {
        return this.getModel().getInstallDays();
    }

    /**
     * Returns 0 when no edit info is loaded.
     */
    public final int getEditType() {
        return this.getModel().getEditInfo() != null ? this.getModel().getEditInfo().editType : 0;
    }

    /**
     * With edit type 1, sendPay comes from the stored pick site, or is empty if there is none.
     * Every other type, including 0 before edit info loads, uses the model's own sendPay.
     */
    public final String getSendPay() {
        return this.getEditType() == 1 ? (this.getModel().getPickSiteInfo() != null ? this.getModel().getPickSiteInfo().sendPay : "") : this.getModel().sendPay;
    }

    /**
     * -1 marks that no pick site is stored; submitEdit sends it as is.
     */
    public final int getSiteId() {
        return this.getModel().getPickSiteInfo() != null ? this.getModel().getPickSiteInfo().siteId : -1;
    }

    public final PickSiteInfo getPickSiteInfo() {
        return this.getModel().getPickSiteInfo();
    }

    public final ArrayList<String> getReserveTimeRanges() {
        return this.getModel().getReserveTimeRanges();
    }

    public final ArrayList<String> getInstallTimeRanges() {
        return this.getModel().getInstallTimeRanges();
    }

    public final Area getProvince() {
        return this.getModel().getProvince();
    }

    public final Area getCity() {
        return this.getModel().getCity();
    }

    public final Area getCounty() {
        return this.getModel().getCounty();
    }

    public final Area getTown() {
        return this.getModel().getTown();
    }

    public final String getDisplayName() {
        return this.getModel().getDisplayName();
    }

    public final String getDisplayPhone() {
        return this.getModel().getDisplayPhone();
    }

    public final String getDisplayAddress() {
        return this.getModel().getDisplayAddress();
    }

    public final ArrayList<String> getStreetNames() {
        return this.getModel().getTownNames();
    }

    public final ArrayList<String> getCountyAreaList() {
        return this.getModel().getCountyNames();
    }

    public final String getNameLengthLimit() {
        return this.getModel().getNameModifyLenLimit();
    }

    public final String getMobileLengthLimit() {
        return this.getModel().getPhoneModifyLenLimit();
    }

    public final String getAddressLengthLimit() {
        return this.getModel().getAddModifyLenLimit();
    }
}
