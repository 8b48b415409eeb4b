/*
 * Fills in the price value of each price row in a cancel-progress result by resolving the row's
 * enc value through the service locator, editing the CancelProgressPriceEntity objects in place.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.PriorityTask;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressPriceEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.EncCancelProgress;

import java.util.List;

/**
 * 解析进度信息接口的服务类
 * 只负责解析价格
 */
public final class CancelPriceDecryptor extends PriorityTask {

    @Override
    public final void process(NetworkResult result) {
        // The result is cast and dereferenced without a type or null check, so callers must pass a
        // non-null CancelProgressEntity.
        CancelProgressEntity entity = (CancelProgressEntity) result;
        ServiceLocator locator = DelegatingModuleRegistry.getInstance().getLocator();
        List<CancelProgressPriceEntity> priceList = entity.priceList;

        if (locator != null && priceList != null && priceList.size() > 0) {
            for (int i = 0; i < priceList.size(); i++) {
                CancelProgressPriceEntity priceEntity = priceList.get(i);
                // Rows that are null or have an empty enc are skipped, and a null lookup keeps the
                // row's current priceValue.
                if (priceEntity != null && !TextUtils.isEmpty(priceEntity.enc)) {
                    EncCancelProgress encRefundPrice = locator.getService(priceEntity.enc, EncCancelProgress.class);
                    if (encRefundPrice != null) {
                        priceEntity.priceValue = encRefundPrice.priceValue;
                    }
                }
            }
        }
    }

}
