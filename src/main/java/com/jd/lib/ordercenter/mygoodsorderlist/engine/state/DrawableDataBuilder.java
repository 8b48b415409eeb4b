/*
 * Groups order image URLs by submit month into OrderListDrawableData objects, indexed 0, 1, 2 and
 * on in the order each month first appears. A month-to-index map finds an existing group, and a
 * sparse array holds the groups by index. addOrders adds to the current grouping, clear resets it,
 * and rebuild does both. Both collections are created on the first order with an id and a month,
 * so getIndexDataMap returns null until then.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.state;

import android.text.TextUtils;
import android.util.SparseArray;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.OrderListDrawableData;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 获取订单列表时，使用订单的商品图片生成按提交月份分组的数据对象{@link OrderListDrawableData}
 * </p>
 */
public final class DrawableDataBuilder {
    /**
     * 提交月份到数据索引的映射
     */
    private HashMap<String, Integer> monthIndexMap;
    /**
     * Index to month group; indices run from 0 to nextIndex - 1 with no gaps, because entries are
     * only put at nextIndex and both collections are cleared together.
     */
    private SparseArray<OrderListDrawableData> indexDataMap;
    /**
     * Next free group index; clear sets it back to 0.
     */
    private int nextIndex = 0;

    /**
     * 默认构造器
     */
    public DrawableDataBuilder() {
        // Both collections stay null until addOrders meets an order with an id and a month.
        monthIndexMap = null;
        indexDataMap = null;
    }

    /**
     * 清除月份和其在{@link SparseArray<OrderListDrawableData>}的索引位置
     */
    public final void clear() {
        // The collections are emptied rather than dropped, so a map obtained earlier from
        // getIndexDataMap is emptied as well.
        nextIndex = 0;
        if (null != monthIndexMap) {
            monthIndexMap.clear();
        }
        if (null != indexDataMap) {
            indexDataMap.clear();
        }
    }

    public final void addOrders(List<Order> orders) {
        if (null != orders && !orders.isEmpty()) {
            for (int i = 0; i < orders.size(); i++) {
                Order order = orders.get(i);
                // 按提交月份(Order#dataSubmitMonth)分组
                if (null != order && !TextUtils.isEmpty(order.orderId) && !TextUtils.isEmpty(order.dataSubmitMonth)) {
                    if (null == monthIndexMap) {
                        monthIndexMap = new HashMap<>();
                    }
                    if (null == indexDataMap) {
                        indexDataMap = new SparseArray<>();
                    }

                    OrderListDrawableData data = null;
                    List<WareInfo> wareInfoList = order.getWareInfoList();
                    // For orders from months A, B, A, group 0 is A and holds the images of both A
                    // orders, and group 1 is B.
                    if (!monthIndexMap.isEmpty() && monthIndexMap.get(order.dataSubmitMonth) != null) {
                        data = indexDataMap.get(monthIndexMap.get(order.dataSubmitMonth));
                    }

                    // A month group is only created for an order that has wares, so a month whose
                    // orders all lack wares gets no index.
                    if (null != wareInfoList && !wareInfoList.isEmpty()) {
                        if (null == data) {
                            data = new OrderListDrawableData(order.dataSubmitMonth);
                            addImageUrls(order, data, wareInfoList);
                            monthIndexMap.put(order.dataSubmitMonth, nextIndex);
                            indexDataMap.put(nextIndex, data);
                            nextIndex++;
                        } else {
                            addImageUrls(order, data, wareInfoList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Skips null wares and wares with an empty image URL; each URL is added together with its
     * order, in ware order.
     */
    private static void addImageUrls(Order order,OrderListDrawableData data, List<WareInfo> wareInfoList) {
        if (null != order && null != data && null != wareInfoList && !wareInfoList.isEmpty()) {
            for (int j = 0; j < wareInfoList.size(); j++) {
                WareInfo wareInfo = wareInfoList.get(j);
                if (null != wareInfo && !TextUtils.isEmpty(wareInfo.imageurl)) {
                    data.addImageUrl(wareInfo.imageurl,order);
                }
            }
        }
    }

    /**
     * With a null or empty list this leaves the grouping empty, or null if it was never filled.
     */
    public final void rebuild(List<Order> orders) {
        clear();
        addOrders(orders);
    }

    public final SparseArray<OrderListDrawableData> getIndexDataMap() {
        return indexDataMap;
    }
}
