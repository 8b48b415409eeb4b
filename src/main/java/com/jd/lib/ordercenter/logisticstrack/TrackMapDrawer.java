/*
 * Draws a parcel's track onto a Tencent map. drawTrack reads the TrackMap point list and picks a
 * path by point count. A single car or packet point goes to drawPacketMarker. Plain points and the
 * two-point bounds go to TrackMapHelper. drawPacketMarker inflates the marker layout, fills in the
 * arrival text, and posts an anchor task that adjusts the marker after its view exists. The bound
 * fields are never reset, so a second drawTrack call starts from the previous bounds.
 */
package com.jd.lib.ordercenter.logisticstrack;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.logisticspath.bean.MapPointModel;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackMap;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.utils.DPIUtil;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流轨迹页面地图信息绘制类（腾讯地图）
 */
public final class TrackMapDrawer {
    private TrackMap trackMap;
    private MapPointModel currentPointModel;
    /**
     * The four bound fields start at 180, 0, 0 and 90. In the two-point path, the max fields are
     * lowered with Math.min and the min fields are raised with Math.max. For longitudes 116.3 and
     * 116.5, this leaves maxLng at 116.3 and minLng at 116.5.
     */
    private double maxLng = 180;
    private double minLng = 0;
    private double minLat = 0;
    private double maxLat = 90;
    private LatLng currentPoint;
    private TencentMap map;
    private BaseActivity activity;
    /**
     * Inflated for each packet marker. It must contain the packet_anim_point, packet_text_layout,
     * the three packet_text views and packet_point_image.
     */
    private int markerLayoutRes;

    public TrackMapDrawer(TencentMap map, TrackMap trackMap, BaseActivity activity, int res) {
        this.map = map;
        this.trackMap = trackMap;
        this.activity = activity;
        this.markerLayoutRes = res;
    }

    public final void drawTrack() {
        // trackMap and its mapPointList must be non-null, because the list is copied with addAll.
        List<MapPointModel> points = new ArrayList<>();
        points.addAll(trackMap.mapPointList);
        // Only one or two points are drawn. Zero points, or three or more, leave the map
        // untouched.
        if (points.size() == 1) {
            //只有一个点：类型2绘制小车标记，类型6绘制包裹标记，其余按普通点标记绘制
            if (points.get(0) != null && OrderHelper.isValidCoordinate(points.get(0).laty, points.get(0).lngx)) {
                // Reached only for a non-null point whose coordinates
                // OrderHelper.isValidCoordinate accepts; otherwise nothing is drawn or centered.
                currentPoint = new LatLng(points.get(0).laty, points.get(0).lngx);
                if (points.get(0).mapPointType == 2) {
                    drawPacketMarker(map, currentPoint, R.drawable.logistics_car_current_addr_normal);
                    map.setCenter(currentPoint);
                    // After centering, the map is shifted 35dp vertically for packet-style
                    // markers; plain points use 23dp instead.
                    map.scrollBy(0, DPIUtil.dip2px(35), 0, null);
                } else if (points.get(0).mapPointType == 6) {
                    drawPacketMarker(map, currentPoint, R.drawable.logistics_packet_current_addr_normal);
                    map.setCenter(currentPoint);
                    map.scrollBy(0, DPIUtil.dip2px(35), 0, null);
                } else {
                    // createPointModel may return null, and then nothing is drawn and the map is
                    // not moved.
                    currentPointModel = TrackMapHelper.createPointModel(points.get(0),activity, trackMap.deliveryState);
                    if (currentPointModel != null) {
                        TrackMapHelper.drawPointMarker(map, currentPointModel,activity);
                        map.setCenter(currentPointModel.mLatLng);
                        map.scrollBy(0, DPIUtil.dip2px(23), 0, null);
                    }
                }
            }
        } else if (points.size() == 2) {
            //两个点时分别绘制标记
            for (int i = 0; i < 2; i++) {
                // Each point gets a numbered marker (1 or 2) and a regular point marker. A point
                // whose model is null adds nothing to the bounds.
                currentPointModel = TrackMapHelper.createPointModel(points.get(i), activity,trackMap.deliveryState);
                if (currentPointModel != null) {
                    maxLng = Math.min(maxLng, points.get(i).lngx);
                    maxLat = Math.min(maxLat, points.get(i).laty);
                    minLng = Math.max(minLng, points.get(i).lngx);
                    minLat = Math.max(minLat, points.get(i).laty);
                    TrackMapHelper.drawIndexedMarker(map, currentPointModel, i + 1, activity);
                    TrackMapHelper.drawPointMarker(map, currentPointModel, activity);
                }
            }
            //按两点的经纬度范围缩放地图
            TrackMapHelper.fitBounds(map, maxLng, minLat, minLng, maxLat, 2f, true, null, false);

        }
    }

    /**
     * The packet_anim_point background must be an AnimationDrawable, or the cast fails. The
     * animation is started before the marker is added to the map.
     */
    private void drawPacketMarker(TencentMap map, LatLng point, int resId) {
        if(point == null)
            return;
        View markerWindowView = View.inflate(activity, markerLayoutRes, null);
        ImageView openPackage = markerWindowView.findViewById(R.id.packet_anim_point);
        AnimationDrawable animationDrawable = (AnimationDrawable) openPackage.getBackground();
        animationDrawable.start();
        LinearLayout textLayout = markerWindowView.findViewById(R.id.packet_text_layout);
        TextView text1 = markerWindowView.findViewById(R.id.packet_text_pre);
        TextView text2 = markerWindowView.findViewById(R.id.packet_text_mid);
        TextView text3 = markerWindowView.findViewById(R.id.packet_text_aft);
        // Each text view keeps its layout text when the matching TrackMap field is empty.
        if (!TextUtils.isEmpty(trackMap.arrivedTimeDocPre)) {
            text1.setText(trackMap.arrivedTimeDocPre);
        }
        if (!TextUtils.isEmpty(trackMap.arrivedTimeDocMid)) {
            text2.setText(trackMap.arrivedTimeDocMid);
        }
        if (!TextUtils.isEmpty(trackMap.arrivedTimeDocAft)) {
            text3.setText(trackMap.arrivedTimeDocAft);
        }
        // The text bubble counts as useful when at least one of the three arrival parts is
        // non-empty.
        boolean isTextUseful = true;
        if (TextUtils.isEmpty(trackMap.arrivedTimeDocPre) && TextUtils.isEmpty(trackMap.arrivedTimeDocMid) && TextUtils.isEmpty(trackMap.arrivedTimeDocAft)) {
            isTextUseful = false;//要是文字内容都为空，文字背景就设置为不显示
        }
        ImageView pointImage = markerWindowView.findViewById(R.id.packet_point_image);
        // The remote emotionIcon replaces resId only when there is no text. If that load fails,
        // FallbackImageListener puts resId back.
        if (!TextUtils.isEmpty(trackMap.emotionIcon) && !isTextUseful) {
            JDImageUtils.displayImage(trackMap.emotionIcon, pointImage, new FallbackImageListener(this, pointImage, resId));
        } else {
            pointImage.setImageResource(resId);
        }
        Marker m = map.addMarker(new MarkerOptions().position(point)
                .markerView(markerWindowView));
        // Without text, a fixed anchor is posted with a delay of 200. With text, the anchor
        // depends on the laid-out width, so MarkerWidthAnchorTask is posted without a delay and
        // reads that width when it runs.
        if (!isTextUseful){
            textLayout.setVisibility(View.GONE);
            activity.post(new MarkerAnchorTask(this, m), 200);
        } else {
            textLayout.setVisibility(View.VISIBLE);
            activity.post(new MarkerWidthAnchorTask(this, markerWindowView, m));
        }
    }
}
