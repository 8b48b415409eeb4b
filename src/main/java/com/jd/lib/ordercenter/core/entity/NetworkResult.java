/*
 * Carries an integer network result code, which stays 0 until setNetWorkResultCode stores one.
 */
package com.jd.lib.ordercenter.core.entity;

public class NetworkResult {
    private int mNetWorkResultCode;

    public int getResultCode() {
        return mNetWorkResultCode;
    }

    public void setNetWorkResultCode(int code) {
        mNetWorkResultCode = code;
    }
}
