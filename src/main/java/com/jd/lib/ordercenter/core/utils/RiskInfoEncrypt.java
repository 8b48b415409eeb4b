/*
 * Only the exact string "1" is true; null, "", " 1" or "01" give false.
 */
package com.jd.lib.ordercenter.core.utils;

/**
 * 风险信息（姓名、电话、地址）是否加密传输："1" 为加密
 */
public class RiskInfoEncrypt {

    private RiskInfoEncrypt() {
    }

    public static boolean isRiskInfoEncrypt(String flag) {
        return "1".equals(flag);
    }
}
