/*
 * A serializable holder for courier data: staff number, name, photo, and two URLs (one to the
 * courier, one for sharing). The fields are private and are reached only through the getters and
 * setters below, which store and return values unchanged and do no checks.
 */
package com.jd.lib.ordercenter.core.bean;

import java.io.Serializable;

/**
 * 配送员信息
 */
public class DiliverManInfoBean implements Serializable {
    private String staffNo;
    private String staffName;
    private String staffPhoto;
    /**
     * A URL string for reaching the courier.
     */
    private String toCourierUrl;
    /**
     * A URL string used for sharing the courier.
     */
    private String shareCourierUrl;

    public String getStaffNo() {
        return staffNo;
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffPhoto() {
        return staffPhoto;
    }

    public void setStaffPhoto(String staffPhoto) {
        this.staffPhoto = staffPhoto;
    }

    public String getToCourierUrl() {
        return toCourierUrl;
    }

    public void setToCourierUrl(String toCourierUrl) {
        this.toCourierUrl = toCourierUrl;
    }

    public String getShareCourierUrl() {
        return shareCourierUrl;
    }

    public void setShareCourierUrl(String shareCourierUrl) {
        this.shareCourierUrl = shareCourierUrl;
    }
}
