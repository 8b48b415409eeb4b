/*
 * Builds the logistics map data from the track-map response. The model's fields and a list of
 * point coordinates are copied into the OrderTrackMapState held by OrderTrackMapParam. Then the
 * task's OnMapReadyListener and a path_init_map_view event are told the map can be drawn. Only
 * result code 3 does anything; other codes are ignored.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.logisticspath.LogisticsPathEvent;
import com.jd.lib.ordercenter.logisticspath.OrderTrackMapState;
import com.jd.lib.ordercenter.logisticspath.bean.MapPointModel;
import com.jd.lib.ordercenter.logisticspath.bean.OrderTrackMapModel;
import com.jd.lib.ordercenter.logisticspath.bean.OrderTrackMapParam;
import com.jd.lib.ordercenter.logisticstrack.TrackMapHelper;
import com.weltetia.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

final class OrderTrackMapCallback implements ResultCallback {

    final OrderTrackMapTask owner;
    final OrderTrackMapParam param;


    OrderTrackMapCallback(OrderTrackMapTask owner, OrderTrackMapParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public final void onResult(Object result) {
        OrderTrackMapModel em = (OrderTrackMapModel) result;

        // result code 3: request succeeded
        if (em.getResultCode() == 3) {
            BaseActivity context = param.getActivity();
            // Stops without writing anything when there is no state or the activity is no longer
            // valid, so a closed page is not updated.
            if (param.state == null || !NetworkUtils.isActivityValid(context)) {
                return;
            }
            OrderTrackMapState state = param.state;
            state.mapModel = em;
            if (null == state.mapModel) {
                return;
            }
            state.deliveryState = state.mapModel.deliveryState;
            state.courierId = state.mapModel.courierId;
            state.isLargeOrder = state.mapModel.isLargeOrder;
            state.shipmentType = state.mapModel.shipmentType;
            state.isCircle = state.mapModel.isCircle;
            List<MapPointModel> mapList = state.mapModel.mapPointList;
            ArrayList pointList = null;
            // pointList stays null when the response has no points, when the context is null, or
            // when no point is accepted, so pathPoints is never an empty list. For example, three
            // points that are all rejected end as null, not as an empty list.
            if (mapList != null && mapList.size() != 0 && state != null) {
                pointList = new ArrayList<>();
                if (context != null) {
                    for (MapPointModel model : mapList) {
                        // A point is kept only when TrackMapHelper.createPointModel returns
                        // non-null for it. Rejected points neither set a special location nor
                        // enter pointList.
                        if (TrackMapHelper.createPointModel(model, context, state.deliveryState) != null) {
                            if (model != null && state != null) {
                                // remember the special points by their point type
                                switch (model.mapPointType) {
                                    // Types 2 and 6 set the courier position, 3 sets the start and
                                    // 4, 5 and 7 set the end. When several points share a role,
                                    // the last one in the list wins.
                                    case 2:
                                    case 6:
                                        state.courierLatLng = model.creatLatLng();
                                        break;
                                    case 3:
                                        state.startLatLng = model.creatLatLng();
                                        break;
                                    case 4:
                                    case 5:
                                    case 7:
                                        state.endLatLng = model.creatLatLng();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            pointList.add(model.mLatLng);
                        }
                    }

                }

                if (pointList.size() == 0)
                    pointList = null;

            }

            state.pathPoints = pointList;

            // The listener fires before the bus event, and both fire even when pathPoints is null.
            if (null != owner.listener) {
                owner.listener.onMapReady();
            }
            LogisticsPathEvent event = new LogisticsPathEvent("path_init_map_view");
            OrderEventBus.getInstance().post(event);
        }
    }
}
