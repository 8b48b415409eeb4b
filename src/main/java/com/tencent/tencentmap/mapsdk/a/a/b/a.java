/*
 * Moves a marker along a route at constant speed. The constructor measures each segment through
 * the projection and sums the lengths into c. It then builds one linear animator per segment,
 * lasting that segment's share of the total time, and chains them inside the base class's
 * AnimatorSet. startMove filters the route, handles short routes, attaches the end listener and
 * starts the set.
 */
package com.tencent.tencentmap.mapsdk.a.a.b;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.Projection;

import java.util.ArrayList;
import java.util.List;

/**
 * Marker移动动画
 *
 */
public final class a extends b {
    private LatLng[] a;
    private boolean d;
    private AnimatorSet e;
    private double c;
    /**
     * Length of segment i (points[i] to points[i+1]); the update listener divides by it to get a
     * fraction.
     */
    double[] b_4;

    public a(Marker marker, MapView map, long duration, LatLng[] points) {
        this(marker, map.getProjection(), duration, points);
    }

    public a(Marker marker, Projection projection, long duration, LatLng[] points) {
        super(marker, duration);

        this.a = points;
        // A one-point array gives zero segments and an empty array a negative size, which throws;
        // startMove passes two or more points.
        b_4 = new double[points.length - 1];

        for (int i = 0; i < points.length - 1; i++) {
            b_4[i] = projection.distanceBetween(points[i], points[i + 1]);
            c += b_4[i];
        }

        List<Animator> animators = new ArrayList<Animator>();
        for (int i = 0; i < points.length - 1; i++) {
            // 每段移动的起止墨卡托坐标
            com.tencent.tencentmap.mapsdk.a.a.a.a startPoint = com.tencent.tencentmap.mapsdk.a.a.a.b.a(points[i]);
            com.tencent.tencentmap.mapsdk.a.a.a.a toPoint = com.tencent.tencentmap.mapsdk.a.a.a.b.a(points[i + 1]);
            ValueAnimator segmentAnimator = new ValueAnimator();
            // Duration follows distance: with a total of 3000 ms and segments of 100 and 200, they
            // get 1000 and 2000 ms.
            segmentAnimator.setDuration((long) (c() * b_4[i] / c));
            segmentAnimator.setInterpolator(new LinearInterpolator());
            // A single value makes the animator run from 0 up to the segment length.
            segmentAnimator.setFloatValues((float) b_4[i]);
            segmentAnimator.addUpdateListener(new c(this, startPoint, toPoint, i));
            animators.add(segmentAnimator);
        }

        e().playSequentially(animators);
        d = false;
    }

    /**
     * 移动结束(或取消)时回调
     */
    public interface OnMoveListener {
        void onMoveEnd(Marker marker);
    }

    /**
     * 让 marker 从 route 的 startIndex 点起匀速走完路线, 每段 intervalTime 毫秒; 不足两点时直接放到该点
     */
    public static a startMove(Projection projection, final Marker marker, int startIndex, List<LatLng> route,
                              int intervalTime, final OnMoveListener listener) {
        List<LatLng> points = new ArrayList<LatLng>();
        // A negative start index is clamped to 0, and null entries are dropped.
        for (int i = Math.max(0, startIndex); i < route.size(); i++) {
            if (route.get(i) != null) {
                points.add(route.get(i));
            }
        }
        // With fewer than two usable points nothing animates: a single point is placed directly,
        // the listener still hears the move ended, and null is returned.
        if (points.size() < 2) {
            if (points.size() == 1) {
                marker.setPosition(points.get(0));
            }
            if (listener != null) {
                listener.onMoveEnd(marker);
            }
            return null;
        }
        // The total is intervalTime times the segment count, computed as a long; 5 points at 500
        // ms give 2000 ms. It is then split by distance, not evenly.
        a animator = new a(marker, projection, (long) intervalTime * (points.size() - 1),
                points.toArray(new LatLng[points.size()]));
        animator.a(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onMoveEnd(marker);
                }
            }
        });
        animator.a();
        return animator;
    }

    @Override
    public final void a() {
        // super.a() starts the base set that holds the segment animators.
        super.a();
        if (d && e != null) {
            e.start();
        }
    }

    @Override
    public final void b() {
        super.b();
        if (d && e != null) {
            e.cancel();
        }
    }
}
