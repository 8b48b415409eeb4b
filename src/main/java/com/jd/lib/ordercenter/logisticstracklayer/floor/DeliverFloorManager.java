/*
 * Turns a layer model into the rows of the layer list. covertData is a static helper, and the
 * private constructor keeps the class from being instantiated.
 */
package com.jd.lib.ordercenter.logisticstracklayer.floor;

import android.text.TextUtils;

import com.jd.lib.ordercenter.logisticstrack.bean.DeliverInfo;
import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;

import java.util.ArrayList;

/**
 * 把浮层数据转成列表行: 有服务信息时先放一行服务信息, 再放各条物流消息
 */
public final class DeliverFloorManager {

    private DeliverFloorManager() {
    }

    public static ArrayList<CommonDeliverFloor> covertData(DeliverLayerModel model) {
        ArrayList<CommonDeliverFloor> floors = new ArrayList<CommonDeliverFloor>();
        // A null model gives an empty list, never null.
        if (model == null) {
            return floors;
        }
        // A service row is added only when the name or the content is non-empty; the icons are
        // copied only with it, so icons alone add no row.
        if (!TextUtils.isEmpty(model.serviceName) || !TextUtils.isEmpty(model.serviceContent)) {
            FastArriverFloor service = new FastArriverFloor();
            service.serviceName = model.serviceName;
            service.serviceContent = model.serviceContent;
            service.serviceIcon = model.serviceIcon;
            service.stateIcon = model.stateIcon;
            floors.add(service);
        }
        if (model.deliverList != null) {
            for (DeliverInfo info : model.deliverList) {
                // Null messages are skipped; the response order is kept, after the service row.
                if (info != null) {
                    floors.add(info);
                }
            }
        }
        return floors;
    }
}
