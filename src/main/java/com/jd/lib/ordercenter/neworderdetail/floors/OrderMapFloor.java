/*
 * Shows the delivery map floor of the order detail page. The constructor clears the shared
 * first-load flag, showData passes the template's MapFloorData to doBusiness, and doBusiness loads
 * the map once per floor instance with a statistics parameter built from order status, order id
 * and tracking data.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderMapTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.MapFloorData;
import com.jd.lib.ordercenter.neworderdetail.view.OrderDetailMapView;

public class OrderMapFloor extends AbstractOrderDetailFloor<OrderMapTemplate> {

    public OrderMapFloor(Context context, OrderDetailFloorData models, String floorType, ViewGroup floorView) {
        super(context, models, floorType, floorView);

        if (mCommonParam != null) {
            // The flag lives on the shared common params. Clearing it here lets each newly built
            // map floor load the map once more.
            mCommonParam.setFirstLoadMap(false);
        }
    }

    protected void onDestroyView() {

    }

    @Override
    public void showData(OrderMapTemplate template) {
        if (template != null && template.data != null) {
            doBusiness(template.data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.order_detail_map_floor, viewGroup);
    }

    protected void initView() {

    }

    /**
     * Returns early without the bind helper, the common params or map data.
     */
    public void doBusiness(MapFloorData mapFloorData) {

        if (mBindHelper == null || mCommonParam == null || mapFloorData == null) {
            return;
        }
        OrderDetailMapView mapView = (OrderDetailMapView) mBindHelper.findView(mRootView, R.id.order_detail_map);
        mapView.bindActivity(mBaseActivity);
        String orderId = mCommonParam.getOrderId();
        String orderStatus = mCommonParam.getOrderStatusId();

        // 埋点
        StringBuilder paramBuilder = new StringBuilder();
        // The parameter is status, then order id, each followed by "_". With tracking data,
        // delivery state and shipment type are appended, for example "16_123_2_1". Without it, the
        // string ends in the underscore, as in "16_123_".
        paramBuilder.append(orderStatus);
        paramBuilder.append("_");
        paramBuilder.append(orderId);
        paramBuilder.append("_");

        // 配送状态和配送方式
        if (mapFloorData.orderTrack != null) {
            paramBuilder.append(mapFloorData.orderTrack.deliveryState);
            paramBuilder.append("_");
            paramBuilder.append(mapFloorData.orderTrack.shipmentType);
        }

        if (mapView != null) {
            // 地图只在第一次时加载
            if (!mCommonParam.isFirstLoadMap()) {
                // The flag is set before loadMap, so a later rebind of the same floor skips
                // reloading the map.
                mCommonParam.setFirstLoadMap(true);
                mapView.loadMap(orderId, mapFloorData.orderTrack, mExpoMtaManager, paramBuilder.toString());
            }
        }
    }

    protected void onCreatedView() {

    }
}
