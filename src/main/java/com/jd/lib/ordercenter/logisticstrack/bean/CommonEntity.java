/*
 * List entity that reports item type 0 for every instance.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;

public class CommonEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
