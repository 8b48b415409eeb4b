/*
 * Base for network tasks whose results carry ware lists. The static helpers look up each ware's
 * enc value through the registry's ServiceLocator and copy the name, id and price it returns back
 * into the same WareInfo. Subclasses call them from process on their own result lists.
 */
package com.jd.lib.ordercenter.neworderdetail.handler;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.PriorityTask;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.entity.WareInfoParseEntity;

import java.util.ArrayList;

public abstract class BaseStockHandler<Entity extends NetworkResult> extends PriorityTask<Entity> {

    public static void fillWareList(ArrayList<WareInfo> wareList) {
        if (wareList != null && wareList.size() > 0) {
            // Without a locator, no ware is filled and every enc value is kept.
            ServiceLocator locator = DelegatingModuleRegistry.getInstance().getLocator();
            if (locator != null) {
                for (int i = 0; i < wareList.size(); i++) {
                    fillWareInfo(locator, wareList.get(i));
                }
            }
        }
    }

    /**
     * 解析加密的商品信息并回填
     */
    public static void fillWareInfo(@NonNull ServiceLocator locator, WareInfo warinfo) {
        // Wares with no enc value are skipped, which also covers wares already filled.
        if (warinfo != null && !TextUtils.isEmpty(warinfo.enc)) {
            WareInfoParseEntity entity = locator.getService(warinfo.enc, WareInfoParseEntity.class);
            if (entity != null) {
                warinfo.wname = entity.wname;
                warinfo.wareId = entity.wareId;
                warinfo.jdPrice = entity.jdPrice;
                // enc is cleared only after a successful lookup, so a later call skips this ware,
                // while a failed lookup leaves it to be tried again.
                warinfo.enc = "";
            }
        }
    }

}
