// Stand-in for the platform's delivery-man bean.
package com.weltetia.common.entity;

import java.io.Serializable;

public class DiliverManInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String staffNo;
    private String picUrl;

    public String getStaffNo() {
        return staffNo;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
