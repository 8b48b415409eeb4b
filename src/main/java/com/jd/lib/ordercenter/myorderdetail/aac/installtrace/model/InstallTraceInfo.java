/*
 * Carries an install count and the list of installation records for the install-trace page; the
 * count is set independently of the list's size.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.installtrace.model;

import com.jd.lib.ordercenter.core.model.InstallationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品安装信息
 */
public final class InstallTraceInfo {
    /**
     * 安装总数
     */
    public int totalCount;
    /**
     * 安装信息
     */
    private List<InstallationInfo> installations;

    public InstallTraceInfo(int count, List<InstallationInfo> infos) {
        this.totalCount = count;
        this.installations = infos;
    }

    public final List<InstallationInfo> getInstallations() {
        // Replaces a null list with an empty one so callers can check its size without a null
        // test.
        if (installations == null) {
            installations = new ArrayList<>();
        }
        return installations;
    }

}
