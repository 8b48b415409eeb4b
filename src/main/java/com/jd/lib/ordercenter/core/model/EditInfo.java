/*
 * Reads an order's editable contact, address, notice, carrier and install fields from a JSON body,
 * and when the risk flag is "1" turns the stored name, phone and address back into plain text.
 */
package com.jd.lib.ordercenter.core.model;

import android.text.TextUtils;

import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

public class EditInfo {

    /**
     * body must not be null. The JSON key carrier is stored in carrierType.
     */
    public EditInfo(JSONObjectProxy body) {
        customerName = body.optString("customerName");
        phone = body.optString("phone");
        addressDetail = body.optString("addressDetail");
        notice = body.optString("notice");
        carrierType = body.optString("carrier");
        editType = body.optInt("editType");
        orderEditTipBelow = body.optString("orderEditTipBelow");
        supportInstall = body.optBoolean("supportInstall");
    }

    /**
     * isRiskInfoEncrypt "1": name, phone and address come 3DES-encrypted and are decrypted here.
     */
    public EditInfo(JSONObjectProxy body, String isRiskInfoEncrypt) {
        // All fields are read first, so decryption replaces the raw strings in place, while
        // notice, carrier and the other fields stay as read.
        this(body);
        if (TextUtils.equals("1", isRiskInfoEncrypt)) {
            // Each field is decrypted separately with the same shared key; any flag other than
            // exactly "1", including null, leaves all values untouched.
            customerName = DesCommonUtils.decryptThreeDESECB(customerName, DesCommonUtils.key);
            phone = DesCommonUtils.decryptThreeDESECB(phone, DesCommonUtils.key);
            addressDetail = DesCommonUtils.decryptThreeDESECB(addressDetail, DesCommonUtils.key);
        }
    }

	public String customerName;
	public String phone;
	public String addressDetail;
	public String notice;
	public String carrierType;
	public int editType;
	public String orderEditTipBelow;
	public boolean supportInstall;

}
