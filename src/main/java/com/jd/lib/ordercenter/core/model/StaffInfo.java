/*
 * Serializable customer-service staff record, built empty or from a JSON proxy. The proxy
 * constructor fills only the staff number, name and photos. Phone and courier fields are not set
 * by this class.
 */
package com.jd.lib.ordercenter.core.model;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.io.Serializable;

/**客服
 */
public class StaffInfo implements Serializable {
	public String staffNo = "";
	public String staffName = "";
	public String staffPhoto = "";
	public String picBigUrl = "";
	public String phoneUrl = "";
	public String phoneNum = "";
	/**
	 * Unlike the string fields above, these two start as null rather than empty.
	 */
	public String toCourierUrl;
	public String shareCourierUrl;

	public StaffInfo (){}

	/**
	 * A null proxy leaves every field at its default. The JSON key staffPhotoBig feeds picBigUrl.
	 */
	public StaffInfo(JSONObjectProxy jsonProxy){
		if(jsonProxy!=null){
			staffNo = jsonProxy.optString("staffNo");
			staffPhoto = jsonProxy.optString("staffPhoto");
			picBigUrl = jsonProxy.optString("staffPhotoBig");
			staffName = jsonProxy.optString("staffName");
		}
	}
}
