/*
 * Holds one page of an installation trace, with page and count totals and the wares.
 * getInstallationList swaps a null wareList for a stored empty list, so callers get a list even
 * when none arrived.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.model.InstallationInfo;

import java.util.ArrayList;
import java.util.List;

public class InstallTraceEntity extends com.jd.lib.ordercenter.core.entity.NetworkResult {
    public int totalPage;
    public int totalCount;
    public List<InstallationInfo> wareList;

    public List<InstallationInfo> getInstallationList() {
        if (wareList == null) {
            wareList = new ArrayList<InstallationInfo>();
        }
        return wareList;
    }

}
