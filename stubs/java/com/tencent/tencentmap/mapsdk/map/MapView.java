// Stand-in for the Tencent raster (2D) map SDK's MapView: a plain View (no tiles, no network) that keeps its
// markers, polylines, centre and zoom, places them with the Web Mercator projection, pans on drag, and calls
// its loaded, camera, marker-click and map-click listeners.
package com.tencent.tencentmap.mapsdk.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.Polyline;
import com.tencent.mapsdk.raster.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout implements Marker.Host {

    private static final int MIN_ZOOM = 4;
    private static final int MAX_ZOOM = 19;

    private final TencentMap map = new TencentMap(this);
    private final Projection projection = new Projection(this);
    private final UiSettings uiSettings = new UiSettings(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;

    // camera: centre and zoom
    private LatLng center = new LatLng(39.908692, 116.397477);
    private int zoom = 11;

    TencentMap.OnMapClickListener mapClickListener;
    TencentMap.OnMarkerClickListener markerClickListener;
    TencentMap.OnMapCameraChangeListener cameraChangeListener;
    private TencentMap.OnMapLoadedListener mapLoadedListener;
    private boolean loaded;
    private LatLng[] pendingSpan;
    private ValueAnimator cameraAnimator;

    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public TencentMap getMap() {
        return map;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
        if (cameraAnimator != null) {
            cameraAnimator.cancel();
        }
    }

    public void onDestroy() {
        onPause();
        markers.clear();
        polylines.clear();
        removeAllViews();
        mapClickListener = null;
        markerClickListener = null;
        cameraChangeListener = null;
        mapLoadedListener = null;
    }

    // ---- overlays ----

    Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        attachMarkerView(marker.getMarkerView());
        requestLayout();
        invalidate();
        return marker;
    }

    Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        Collections.sort(polylines, new Comparator<Polyline>() {
            @Override
            public int compare(Polyline a, Polyline b) {
                return a.getZIndex() - b.getZIndex();
            }
        });
        invalidate();
        return polyline;
    }

    private void attachMarkerView(View view) {
        if (view == null || view.getParent() == this) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onMarkerChanged(Marker marker, View oldView) {
        if (oldView != null && oldView != marker.getMarkerView()) {
            removeView(oldView);
        }
        attachMarkerView(marker.getMarkerView());
        requestLayout();
        invalidate();
    }

    @Override
    public void onMarkerToTop(Marker marker) {
        if (markers.remove(marker)) {
            markers.add(marker);
        }
        if (marker.getMarkerView() != null) {
            marker.getMarkerView().bringToFront();
        }
        requestLayout();
        invalidate();
    }

    // ---- camera ----

    LatLng getCenter() {
        return center;
    }

    int getZoom() {
        return zoom;
    }

    void moveCamera(LatLng newCenter, int newZoom) {
        if (newCenter != null) {
            center = newCenter;
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        onCameraMoved();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(new CameraPosition(center, zoom));
        }
    }

    private void onCameraMoved() {
        requestLayout();
        invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(new CameraPosition(center, zoom));
        }
    }

    void animateCamera(final LatLng target, long duration, final CancelableCallback callback) {
        if (cameraAnimator != null) {
            cameraAnimator.cancel();
        }
        if (target == null) {
            return;
        }
        if (duration <= 0 || !uiSettings.isAnimationEnabled()) {
            moveCamera(target, zoom);
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        final double[] from = worldPoint(center);
        final double[] to = worldPoint(target);
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = (Float) a.getAnimatedValue();
                center = fromWorld(from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f);
                onCameraMoved();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (cameraAnimator == animator) {
                    cameraAnimator = null;
                }
                if (!cancelled) {
                    center = target;
                    onCameraMoved();
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChangeFinish(new CameraPosition(center, zoom));
                    }
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            }
        });
        cameraAnimator = animator;
        animator.start();
    }

    LatLng offsetCenter(float xPixels, float yPixels) {
        double[] c = worldPoint(center);
        return fromWorld(c[0] + xPixels, c[1] + yPixels);
    }

    /** The largest zoom at which both corners fit in the view, centred between them. */
    void zoomToSpan(LatLng leftBottom, LatLng rightTop) {
        if (leftBottom == null || rightTop == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            pendingSpan = new LatLng[]{leftBottom, rightTop};
            return;
        }
        LatLng middle = new LatLng((leftBottom.getLatitude() + rightTop.getLatitude()) / 2,
                (leftBottom.getLongitude() + rightTop.getLongitude()) / 2);
        int fit = MIN_ZOOM;
        for (int z = MAX_ZOOM; z >= MIN_ZOOM; z--) {
            double[] a = worldPoint(leftBottom, z);
            double[] b = worldPoint(rightTop, z);
            if (Math.abs(a[0] - b[0]) <= getWidth() && Math.abs(a[1] - b[1]) <= getHeight()) {
                fit = z;
                break;
            }
        }
        moveCamera(middle, fit);
    }

    // ---- projection (Web Mercator, 256-dp tiles) ----

    private double worldSize(int z) {
        return 256.0 * density * Math.pow(2, z);
    }

    private double[] worldPoint(LatLng latLng) {
        return worldPoint(latLng, zoom);
    }

    private double[] worldPoint(LatLng latLng, int z) {
        double size = worldSize(z);
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latLng.getLatitude()));
        double sin = Math.sin(Math.toRadians(lat));
        double x = (latLng.getLongitude() + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private LatLng fromWorld(double x, double y) {
        double size = worldSize(zoom);
        double lng = x / size * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lng);
    }

    Point toScreen(LatLng latLng) {
        double[] c = worldPoint(center);
        double[] p = worldPoint(latLng);
        return new Point((int) Math.round(p[0] - c[0] + getWidth() / 2.0), (int) Math.round(p[1] - c[1] + getHeight() / 2.0));
    }

    LatLng fromScreen(float sx, float sy) {
        double[] c = worldPoint(center);
        return fromWorld(c[0] + sx - getWidth() / 2.0, c[1] + sy - getHeight() / 2.0);
    }

    // ---- loading ----

    void setMapLoadedListener(TencentMap.OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mapLoadedListener != null) {
                        mapLoadedListener.onMapLoaded();
                    }
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            if (pendingSpan != null) {
                LatLng[] span = pendingSpan;
                pendingSpan = null;
                zoomToSpan(span[0], span[1]);
            }
            if (!loaded) {
                loaded = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mapLoadedListener != null) {
                            mapLoadedListener.onMapLoaded();
                        }
                    }
                });
            }
        }
    }

    // ---- layout and drawing ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Marker marker : markers) {
            View view = marker.getMarkerView();
            if (view == null || marker.getPosition() == null || view.getParent() != this) {
                continue;
            }
            Point p = toScreen(marker.getPosition());
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int l = Math.round(p.x - marker.getAnchorU() * w);
            int t = Math.round(p.y - marker.getAnchorV() * h);
            view.layout(l, t, l + w, t + h);
            view.setRotation(marker.getRotation());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#EEF0E6"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : polylines) {
            Path path = new Path();
            boolean first = true;
            for (LatLng latLng : polyline.getPoints()) {
                Point p = toScreen(latLng);
                if (first) {
                    path.moveTo(p.x, p.y);
                    first = false;
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            if (marker.getMarkerView() != null || marker.getIcon() == null || marker.getPosition() == null) {
                continue;
            }
            Bitmap bitmap = marker.getIcon().getBitmap();
            Point p = toScreen(marker.getPosition());
            canvas.save();
            canvas.rotate(marker.getRotation(), p.x, p.y);
            canvas.drawBitmap(bitmap, p.x - marker.getAnchorU() * bitmap.getWidth(),
                    p.y - marker.getAnchorV() * bitmap.getHeight(), paint);
            canvas.restore();
        }
        if (uiSettings.isScaleControlsEnabled()) {
            drawScale(canvas);
        }
    }

    private void drawScale(Canvas canvas) {
        // metres covered by 60dp at the centre's latitude
        float barPx = 60 * density;
        double metresPerPx = Math.cos(Math.toRadians(center.getLatitude())) * 2 * Math.PI * 6378137.0 / worldSize(zoom);
        long metres = Math.round(metresPerPx * barPx);
        float x = 10 * density;
        float y = getHeight() - 10 * density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(x, y, x + barPx, y, paint);
        paint.setTextSize(10 * density);
        canvas.drawText(metres >= 1000 ? (metres / 1000) + "km" : metres + "m", x, y - 4 * density, paint);
    }

    // ---- touch: drag pans, tap hits a marker or the map ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub handles only a one-finger drag, which pans, and a tap. A pinch or double tap,
        // which zooms the Tencent map, falls through to the drag and tap paths here and never
        // changes the zoom.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    center = offsetCenter(lastX - event.getX(), lastY - event.getY());
                    onCameraMoved();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChangeFinish(new CameraPosition(center, zoom));
                    }
                } else {
                    onTap(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onTap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (hits(marker, x, y)) {
                if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
                    return;
                }
                break;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    private boolean hits(Marker marker, float x, float y) {
        if (marker.getPosition() == null) {
            return false;
        }
        int w;
        int h;
        if (marker.getMarkerView() != null) {
            w = marker.getMarkerView().getWidth();
            h = marker.getMarkerView().getHeight();
        } else if (marker.getIcon() != null) {
            w = marker.getIcon().getBitmap().getWidth();
            h = marker.getIcon().getBitmap().getHeight();
        } else {
            return false;
        }
        Point p = toScreen(marker.getPosition());
        float l = p.x - marker.getAnchorU() * w;
        float t = p.y - marker.getAnchorV() * h;
        return x >= l && x <= l + w && y >= t && y <= t + h;
    }
}
