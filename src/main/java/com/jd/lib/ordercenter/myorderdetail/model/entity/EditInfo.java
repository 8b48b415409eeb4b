package com.jd.lib.ordercenter.myOrderDetail.model.entity;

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
    }

	public String customerName;
	public String phone;
	public String addressDetail;
	public String notice;
	public String carrierType;

}
