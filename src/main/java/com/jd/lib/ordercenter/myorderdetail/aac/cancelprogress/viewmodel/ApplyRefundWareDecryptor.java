/*
 * Fills in the name and ware id of each ware in a refund-application result by resolving its enc
 * value through the service locator. It runs as a PriorityTask on the NetworkResult, which must be
 * an ApplyForRefundEntity. It edits the list's WareInfo objects in place instead of returning
 * anything.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.PriorityTask;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.locator.ServiceLocator;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.EncPreCancelOrderEntity;

import java.util.List;

/**
 * 解析商品信息的接口服务类
 * 负责解析wareId和名字
 */
public final class ApplyRefundWareDecryptor extends PriorityTask {

    @Override
    public final void process(NetworkResult result) {
        ApplyForRefundEntity entity = (ApplyForRefundEntity) result;
        if (entity != null) {
            ServiceLocator locator = DelegatingModuleRegistry.getInstance().getLocator();
            List<WareInfo> wareInfoList = entity.wareInfoList;
            if (locator != null && wareInfoList != null && wareInfoList.size() > 0) {
                for (int i = 0; i < wareInfoList.size(); i++) {
                    WareInfo wareInfo = wareInfoList.get(i);
                    // Wares that are null or have an empty enc are skipped, and a null lookup
                    // result leaves that ware's existing wname and wareId unchanged; with no
                    // locator or an empty list nothing happens.
                    if (wareInfo != null && !TextUtils.isEmpty(wareInfo.enc)) {
                        EncPreCancelOrderEntity encPreCancelOrderEntity = locator.getService(wareInfo.enc, EncPreCancelOrderEntity.class);
                        if (encPreCancelOrderEntity != null) {
                            wareInfo.wname = encPreCancelOrderEntity.wname;
                            wareInfo.wareId = encPreCancelOrderEntity.wareId;
                        }
                    }
                }

            }
        }
    }

}
