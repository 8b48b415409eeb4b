/*
 * Removes null points and points of type 0 from a response in place, before the response is used.
 */
package com.jd.lib.ordercenter.logisticspath.handler;

import com.jd.lib.ordercenter.core.entity.PriorityTask;
import com.jd.lib.ordercenter.logisticspath.bean.OrderTrackMapModel;

/**
 * orderTrackMap 应答的后处理: 丢掉没有类型的点
 */
public class OrderTrackMapHandler extends PriorityTask<OrderTrackMapModel> {
    @Override
    public void process(OrderTrackMapModel result) {
        if (result != null && result.mapPointList != null) {
            // Walking from the end means a removal never shifts items that have not been visited
            // yet. Example: [type1, null, type0] becomes [type1].
            for (int i = result.mapPointList.size() - 1; i >= 0; i--) {
                if (result.mapPointList.get(i) == null || result.mapPointList.get(i).mapPointType == 0) {
                    result.mapPointList.remove(i);
                }
            }
        }
    }
}
