/*
 * Shows logistics tracking for one order: it reads the order id from a serialized Product extra or
 * an "orderId" string extra, builds the screen, and starts the courier-staff and order-message
 * requests. The listener and runnable objects created with this activity get a reference to it,
 * and the static helpers take the activity as an argument. Together they parse the replies into
 * package-private fields such as coordinates, route point lists, status codes and flags, then draw
 * markers, route polylines and a bottom info bar on a Tencent map and poll the courier's position.
 * Parsing must fill a field before any drawing step reads it, and per-track flags keep each route
 * polyline from being added twice. The map view must receive the activity's onResume, onPause and
 * onDestroy calls, and the EventBus registration made in onCreate is undone in onDestroy.
 */
package com.jd.lib.ordercenter.logistics;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSON;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.logistics.model.BaseSite;
import com.jd.lib.ordercenter.logistics.model.DeliveryMan;
import com.jd.lib.ordercenter.logistics.model.DeliveryTerminal;
import com.jd.lib.ordercenter.logistics.model.GPSEntity;
import com.jd.lib.ordercenter.core.model.ItemEntity;
import com.jd.lib.ordercenter.myorderdetail.event.UrgeStateEvent;
import com.jd.lib.ordercenter.core.model.MessageEntity;
import com.jd.lib.ordercenter.ui.OrderCenterNoticeView;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkSwitch;
import com.weltetia.common.deeplinkhelper.DeeplinkDeliverystaffHelper;
import com.weltetia.common.entity.DiliverManInfo;
import com.weltetia.common.entity.Product;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.recommend.RecommendProductPageView;
import com.weltetia.common.ui.JDListView;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.jdsdk.utils.JSONArrayPoxy;
import com.weltetia.jdsdk.utils.JSONObjectProxy;
import com.weltetia.jdsdk.widget.ToastUtils;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.Polyline;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.Projection;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.a.a.b.a;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Tracking state lives in package-private fields rather than locals, so the static helpers below
 * and the listener and runnable objects built with this activity all read and write the same
 * values. Most drawing steps assume earlier parse steps have already set the coordinates or views
 * they dereference.
 */
public class LogisticsOrderDetail extends BaseActivity
{
    private static final String LOG_TAG = "LogisticsOrderDetail";
    private static final String ORDER_CENTER_FOLLOW_PAGE_ID = "OrderCenter_Follow";
    private static final String ORDER_CENTER_FOLLOW_MTA = "OrderFollow_FollowPV";
    /**
     * Set in onCreate from the Product extra or the intent string. It may be replaced by
     * parseOrderInfo when the server reply carries "orderId", and every request below sends it.
     */
    String orderId;
    /**
     * Filled only by parseOrderInfo from "ukey". requestTracks and requestOrderComplete send it,
     * so those requests only carry a server value after order info has been parsed.
     */
    String userKey;

    /**
     * 物流跟踪 - 订单基本信息 键值对
     **/
    TextView transportPhoneText;
    LinearLayout transportIdLayout;
    TextView orderNumText;
    private TextView promiseTextView;
    /**
     * 物流跟踪 - 订单信息
     **/
    LinearLayout scheduledLayout;
    TextView scheduledTimeText;
    LinearLayout promiseLayout;
    RelativeLayout orderInfoLayout;
    LinearLayout orderInfoTopLayout;
    LinearLayout infoLayout;
    JDListView listView;
    View emptyView;
    LinearLayout jingdouLayout;
    ImageView jingdouImage;
    TextView titleText;
    ScrollView scrollView;
    LinearLayout scrollLayout;
    /**
     * 物流跟踪 - 配送人员信息
     **/
    LinearLayout transportPersonLayout;
    TextView transportPersonText;
    LinearLayout transportPhoneLayout;
    RecommendProductPageView recommendView;
    /**
     * 推荐展示
     *
     */
    boolean showRecommendation;
    Button goToTopButton;
    Button urgeButton;
    /**
     * 配送人员信息
     *
     */
    DiliverManInfo deliveryManInfo;
    PageHelper pageHelper;
    public boolean dataReady;
    String promiseMessage;
    String imageUrl;
    String remark;
    BaseSite warehouseSite;
    BaseSite stationSite;
    DeliveryTerminal deliveryTerminal;
    /**
     * longitude(经度) and latitude(纬度)参数
     **/
    LatLng warehouseLatLng;
    LatLng courierLatLng;
    LatLng customerLatLng;
    /**
     * 包裹当前位置
     **/
    LatLng packetLatLng;
    /**
     * While this is null or its id is empty, requestCourierMove and requestCourierLocation send
     * nothing.
     */
    DeliveryMan deliveryMan;
    ArrayList<MessageEntity> messageList;
    private OrderCenterNoticeView noticeView;

    /**
     * Read and written only through the synchronized accessors below. It is true between onResume
     * and onPause, and openDeliveryStaff refuses to navigate while it is false.
     */
    private boolean pageVisible = false;
    private boolean exposureLogged = false;

    /**
     * -1 means no type yet. parseOrderInfo also falls back to -1 when the reply lacks "orderType".
     */
    int orderType = -1;
    String shouldPay = "";
    String dataSubmit = "";
    String venderId = "";
    /**
     * parseRecommendInfo appends to this list without clearing it, so parsing the same reply twice
     * duplicates every id. getWareIdArray turns the list into the array given to the
     * recommendation view.
     */
    ArrayList<String> wareIds = new ArrayList<String>();
    /**
     * In isTraceEmpty, while this is true only a null data object counts as empty, whatever the
     * trace arrays hold.
     */
    boolean pickupEnabled = true;
    String carrier = "";
    String pendingText = "";
    /**
     * -1 until parsed, and parseOrderInfo defaults a missing value to 3. Values 1, 2 and 3 pick
     * the station icon in showRealTrace. Value 3 also raises the expected point count in
     * isAllPointsReady and enables the station-to-customer track for non-staff delivery.
     */
    int shipmentType = -1;

    boolean initialized = false;
    boolean loading = false;
    /**
     * Set by onResume and cleared by onPause. scheduleRefresh only queues the next courier refresh
     * while this is true.
     */
    boolean resumed = false;
    /**
     * 长按事件
     **/
    View.OnLongClickListener copyLongClickListener = new CopyLongClickListener(this);
    /**
     * Also attached to order info rows whose action is "2", which are tinted to look tappable.
     */
    View.OnClickListener phoneClickListener = new PhoneClickListener(this);
    /**
     * The map fields stay null until initMap succeeds. Any helper that touches tencentMap or
     * projection assumes initMap ran first.
     */
    MapView mapView = null;
    TencentMap tencentMap = null;
    Projection projection = null;
    /**
     * 包裹标记点覆盖物
     **/
    Marker packetMarker = null;
    /**
     * 配送人员标记点覆盖物
     **/
    Marker vehicleMarker = null;
    Marker directionMarker = null;
    RelativeLayout webViewContainer = null;
    /**
     * 底部导航条
     **/
    View traceTab = null;
    View traceMapTab = null;
    View infoBarBottom = null;
    Button barDownButton = null;
    Button barUpButton = null;
    View barInfoButton = null;
    ImageView barImage = null;
    TextView barNameText = null;
    TextView barTimeText = null;
    TextView barAddrText = null;
    RatingBar barRatingBar = null;
    View barPhoneView = null;
    ImageView barArrowImage = null;
    /**
     * 定位按钮
     **/
    Button locationButton = null;
    View zoomLayout;
    Button zoomInButton;
    Button zoomOutButton;

    /**
     * Set true through setMapEnabled and forced back to false when initMap throws.
     */
    boolean mapEnabled = false;
    /**
     * 包裹标记点覆盖物
     **/
    View packetView = null;
    /**
     * 站点到客户的线路规划数据
     **/
    List<LatLng> stationToCustomerTrack = new ArrayList<LatLng>();
    /**
     * 仓库到站点的线路规划数据
     **/
    List<LatLng> warehouseToStationTrack = new ArrayList<LatLng>();

    boolean routeReady = false;
    /**
     * 订单状态
     **/
    int orderStatus = 0;
    private boolean routeDrawn = false;
    private boolean routeRequested = false;
    boolean trackAnimating = false;
    /**
     * Incremented by addRoutePoint for each coordinate in range, zeroed by resetPointCount, and
     * compared with 2 or 3 by isAllPointsReady.
     */
    int pointCount = 0;
    int routeType = 0;
    /**
     * 配送商标识
     **/
    String staffFlag = "";
    /**
     * For staff delivery, "0" turns off courier tracking and the station-to-customer track and
     * lowers the expected point count to 2. shouldTrackCourier calls equals on it directly, so it
     * has to stay non-null.
     */
    String courierMode = "";
    /**
     * 当前包裹的所处的位置 | 配送员车子的当前位置
     **/
    ArrayList<LatLng> moveRoute = new ArrayList<LatLng>();

    float mapZoom = 0;

    String extraInfo = "";

    /**
     * Cleared by moveWithAnimation when the camera is moved on purpose, and set again through
     * enableAutoCenter.
     */
    boolean autoCenter = true;
    /**
     * These two flags are checked alongside the private drawn flags below. If either flag of a
     * pair is true, that track is not drawn again.
     */
    boolean warehouseTrackDrawn = false;
    boolean customerTrackDrawn = false;
    /**
     * 车子所在经纬度
     */
    LatLng vehicleLatLng;
    LatLng pendingLatLng;
    /**
     * 仓库到站点的线路规划数据是否已加载到地图
     **/
    private boolean warehouseToStationDrawn = false;
    /**
     * 站点到客户的线路规划数据是否已加载到地图
     **/
    private boolean stationToCustomerDrawn = false;
    /**
     * 是否需要定位到配送员位置
     */
    boolean needCourierMove = false;
    /**
     * 配送员位置刷新时间间隔
     */
    int refreshSeconds = 0;
    /**
     * Sent back as "gpsTime" with each getCourierMoveStatus request.
     */
    String gpsTime = "";
    boolean largeOrder = false;
    /**
     * 到达时间 | 距离信息
     **/
    String arrivedTimePre = "";
    /**
     * updatePacketPoint shows the three parts in separate text views and hides their layout when
     * all three together are empty.
     */
    String arrivedTimeMid = "";
    String arrivedTimeAft = "";

    /**
     * onDestroy removes all three runnables from the handler.
     */
    Runnable resetRunnable = new ResetMapRunnable(this);
    Runnable vehicleRunnable = new VehicleLocationRunnable(this);
    Runnable refreshRunnable = new CourierRefreshRunnable(this);

    /**
     * Passed to a.startMove by startMoveAnimation.
     */
    a.OnMoveListener moveListener = new VehicleMoveListener(this);

    /**
     * Order matters here. The order id is resolved before noticeView.show uses it, setContentView
     * runs before any findViewById, and the EventBus registration here is paired with the
     * unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId(ORDER_CENTER_FOLLOW_PAGE_ID);
        Intent intent = getIntent();

        // A Product extra takes precedence over the plain "orderId" string. If neither is present,
        // orderId stays null and is sent that way.
        Product product = (Product) intent.getSerializableExtra("product");
        if (product != null) {
            orderId = product.getOrderId();
        } else {
            orderId = intent.getStringExtra("orderId");
        }

        setContentView(R.layout.logistics_activity);

        titleText = (TextView) findViewById(R.id.titleText);
        noticeView = (OrderCenterNoticeView) findViewById(R.id.logistics_notify_view);
        noticeView.show(orderId, 5);
        goToTopButton = (Button) findViewById(R.id.go_to_top_btn);
        ImageView backView = (ImageView) findViewById(R.id.title_back);
        setTitleBack(backView);

        scrollView = (ScrollView) findViewById(R.id.scroll_container);
        scrollLayout = (LinearLayout) findViewById(R.id.logistics_scroll_linearlayout);
        emptyView = findViewById(R.id.logistics_empty);
        orderInfoTopLayout = (LinearLayout) findViewById(R.id.logistics_order_info_top);
        orderInfoLayout = (RelativeLayout) findViewById(R.id.order_info_layout);
        infoLayout = (LinearLayout) findViewById(R.id.logistics_info_layout);
        transportPersonLayout = (LinearLayout) findViewById(R.id.order_transport_person);
        transportPersonText = (TextView) findViewById(R.id.order_transport_person_content);
        transportPhoneLayout = (LinearLayout) findViewById(R.id.order_transport_phone);
        transportPhoneText = (TextView) findViewById(R.id.order_transport_phone_content);
        transportIdLayout = (LinearLayout) findViewById(R.id.order_transport_id);
        orderNumText = (TextView) findViewById(R.id.order_num_content);
        scheduledLayout = (LinearLayout) findViewById(R.id.scheduled_view);
        scheduledTimeText = (TextView) findViewById(R.id.scheduled_time);
        promiseLayout = (LinearLayout) findViewById(R.id.promise_view);
        promiseTextView = (TextView) findViewById(R.id.promise_text);
        jingdouLayout = (LinearLayout) findViewById(R.id.jingdou_view);
        jingdouImage = (ImageView) findViewById(R.id.get_jingdou);
        urgeButton = (Button) findViewById(R.id.logistics_urge_button);
        urgeButton.setOnClickListener(new UrgeClickListener(this));

        orderNumText.setOnLongClickListener(copyLongClickListener);
        transportPhoneText.setOnClickListener(phoneClickListener);
        goToTopButton.setOnClickListener(new GoTopClickListener(this));

        if (Log.D) {
            Log.d(LOG_TAG, "loadDiliverManInfo() -->> ");
        }

        // Silent courier-staff lookup: setNotifyUser(false) keeps failures from being reported to
        // the user. The reply goes to CourierStaffListener.
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("courierStaff");
        setting.setNotifyUser(false);
        setting.putJsonParam("orderId", orderId);
        setting.setEffect(0);
        setting.setListener(new CourierStaffListener(LogisticsOrderDetail.this));
        getHttpGroupaAsynPool().add(setting);

        NewOrderMessageListener messageCallback = new NewOrderMessageListener(this);
        // Unlike the courier-staff request, this message request has setNotifyUser(true). The two
        // requests are queued together with no ordering between their replies.
        HttpSetting urgeSetting = new HttpSetting();
        urgeSetting.setHost(HostConfig.getInstance().getHost("personal_host"));
        urgeSetting.setFunctionId("newOrderMessage");
        urgeSetting.putJsonParam("orderId", orderId);
        urgeSetting.setListener(messageCallback);
        urgeSetting.setNotifyUser(true);
        getHttpGroupaAsynPool().add(urgeSetting);
        EventBus.getDefault().register(this);
        JDMtaUtils.onClickWithPageId(getBaseContext(), ORDER_CENTER_FOLLOW_MTA, getClass().getName(), ORDER_CENTER_FOLLOW_PAGE_ID);
    }

    /**
     * EventBus delivers UrgeStateEvent here on the main thread. Only the disabled state is
     * handled; an enabled event changes nothing, so a button disabled here stays disabled on this
     * path.
     */
    public void onEventMainThread(UrgeStateEvent event) {
        if (event.isUrgeDisabled()) {
            urgeButton.setVisibility(View.VISIBLE);
            urgeButton.setEnabled(false);
            urgeButton.setText(getString(R.string.order_urge_disable));
        }
    }

    /**
     * The map view needs the activity lifecycle forwarded to it. If courier tracking was active
     * when the page paused, polling restarts here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setPageVisible(true);
        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.smoothScrollBy(0, 0);
        }
        if (mapView != null) {
            mapView.onResume();
        }
        resumed = true;
        if (needCourierMove) {
            requestCourierMove();
        }
    }

    /**
     * Removing the three runnables keeps queued map resets, vehicle updates and courier refreshes
     * from running after the map view has been destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        getHandler().removeCallbacks(resetRunnable);
        getHandler().removeCallbacks(vehicleRunnable);
        getHandler().removeCallbacks(refreshRunnable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty override with no super call, so this activity puts nothing into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Clearing resumed stops scheduleRefresh from queuing more refreshes, and clearing the packet
     * marker's animation stops it while the page is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setPageVisible(false);

        if (Log.D) {
            Log.d(LOG_TAG, "onPause -->> ");
        }
        resumed = false;
        if (packetMarker != null) {
            packetMarker.getMarkerView().clearAnimation();
        }
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * 加载地图展示开关
     *
     * @param userKey 用户ukey
     * @param orderId 订单号
     */
    private void loadGisData(String userKey, String orderId) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));

        setting.setFunctionId("showGis");
        setting.setListener(new ShowGisListener(LogisticsOrderDetail.this, userKey, orderId));
        getHttpGroupaAsynPool().add(setting);
    }

    /**
     * 根据按钮状态调整布局，确定催单按钮显示的位置
     *
     * @param isEnable
     */
    private void updateUrgeButtonLayout(boolean isEnable) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) urgeButton.getLayoutParams();
        if (isEnable) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        } else {
            layoutParams.topMargin = DPIUtil.dip2px(6);
        }
        urgeButton.setLayoutParams(layoutParams);
    }

    /**
     * @param promiseMessage
     */
    private void showPromiseText(String promiseMessage) {
        if (TextUtils.isEmpty(promiseMessage)) {
            promiseLayout.setVisibility(View.GONE);
        } else {
            promiseLayout.setVisibility(View.VISIBLE);
            promiseTextView.setText(promiseMessage);
        }
    }

    @Override
    protected void onStop() {
        // Recommendation exposure is reported each time the activity stops, but only if
        // sendRecommendExposure's conditions hold.
        super.onStop();
        sendRecommendExposure();
    }

    /**
     * 是否展示 催单按钮
     *
     * @param status
     */
    private void showUrgeButton(int status) {
        post(new UrgeButtonRunnable(this, status));
    }

    /**
     * Exposure is sent only when the server enabled recommendations, the view was created by
     * initRecommendView, and the view is currently visible.
     */
    final synchronized void sendRecommendExposure() {
        if (showRecommendation && recommendView != null && recommendView.getVisibility() == View.VISIBLE) {
            // 发送mta处理
            recommendView.sendExposureMta();
        }
    }

    /**
     * All three gates must hold: a delivery man, a non-empty id and needCourierMove. The reply
     * goes to CourierMoveStatusListener, and the last gpsTime and the large-order flag are sent
     * back with it.
     */
    final void requestCourierMove() {
        if (deliveryMan != null && !TextUtils.isEmpty(deliveryMan.id) && needCourierMove) {
            HttpSetting setting = new HttpSetting();
            setting.setHost(HostConfig.getInstance().getHost("personal_host"));
            setting.setEffect(0);
            setting.setNotifyUser(false);

            setting.setFunctionId("getCourierMoveStatus");
            setting.putJsonParam("id", orderId);
            setting.putJsonParam("code", deliveryMan.id);
            setting.putJsonParam("gpsTime", gpsTime);
            setting.putJsonParam("isLargeOrder", largeOrder);
            setting.setListener(new CourierMoveStatusListener(LogisticsOrderDetail.this));
            getHttpGroupaAsynPool().add(setting);
        }
    }

    /**
     * Draws only when neither drawn flag is set, the track has points and routeType is 5. The
     * private flag is then set so the polyline is added to the map once.
     */
    final synchronized void drawStationToCustomerTrack() {
        if (!customerTrackDrawn && !stationToCustomerDrawn
                && stationToCustomerTrack.size() > 0) {
            if (isStationToCustomerRoute()) {
                if (Log.D) {
                    Log.d(LOG_TAG, "TencentMap draw track zhan 2 kehu");
                }
                drawPolyline(stationToCustomerTrack);
                stationToCustomerDrawn = true;
            }
        }
    }

    /**
     * Same guard pattern as drawStationToCustomerTrack, but for routeType 2, 4 or 5.
     */
    final synchronized void drawWarehouseToStationTrack() {
        if (!warehouseTrackDrawn && !warehouseToStationDrawn
                && warehouseToStationTrack.size() > 0) {
            if (isWarehouseRoute()) {
                if (Log.D) {
                    Log.d(LOG_TAG, "TencentMap draw track cang 2 zhan");
                }
                drawPolyline(warehouseToStationTrack);
                warehouseToStationDrawn = true;
            }
        }
    }

    /**
     * 更新地图展示视角
     *
     * @param points  显示点
     * @param instant 是否直接定位(不做动画)
     */
    private void updateMapCenter(ArrayList<LatLng> points, boolean instant) {
        // Example: longitudes 116.0 to 116.6 and latitudes 39.0 to 39.3 give a center of (39.15,
        // 116.3). Each span is padded by a third of itself, 0.1 in latitude and 0.2 in longitude,
        // and the padded corners go to zoomToSpan.
        if (Log.D) {
            Log.d(LOG_TAG, "updateCenterPosition -->> points size: " + points.size());
        }
        if (points.size() == 0) {
            return;
        }

        // The min and max start at 180/90 and 0/0, so the loop finds the real bounds for positive
        // coordinates like those addRoutePoint accepts.
        double left = 180;
        double bottom = 90;
        double right = 0;
        double top = 0;
        for (int i = 0; i < points.size(); i++) {
            left = Math.min(left, points.get(i).getLongitude());
            bottom = Math.min(bottom, points.get(i).getLatitude());
            right = Math.max(right, points.get(i).getLongitude());
            top = Math.max(top, points.get(i).getLatitude());
        }
        if (Log.D) {
            Log.d(LOG_TAG, "TencentMap findMapCenter --> left: " + left
                    + " bottom: " + bottom + " right: " + right + " top: " + top);
        }

        // Padding by a third of each span on every side keeps edge points away from the border of
        // the view.
        double s_lat = (top - bottom) / 3;
        double s_lon = (right - left) / 3;
        LatLng sw = new LatLng(top + s_lat, left - s_lon);
        LatLng ne = new LatLng(bottom - s_lat, right + s_lon);
        LatLng cp = new LatLng((bottom + top) / 2, (right + left) / 2);
        // With instant true the center and span are set directly. Otherwise the map animates to
        // the center over 500 ms and ZoomToSpanCallback receives the corner points.
        if (instant) {
            tencentMap.setCenter(cp);
            tencentMap.zoomToSpan(sw, ne);
        } else {
            tencentMap.animateTo(cp, 500L, new ZoomToSpanCallback(this, sw, ne));
        }
    }

    /**
     * 更新包裹标记点上的到达时间文案
     */
    final void updatePacketPoint() {
        ImageView logPoint = (ImageView) packetView.findViewById(R.id.packet_anim_point);
        AnimationDrawable pointDrawable = (AnimationDrawable) logPoint.getBackground();
        pointDrawable.start();
        LinearLayout logLayout = (LinearLayout) packetView.findViewById(R.id.packet_text_layout);
        TextView logDescPre = (TextView) packetView.findViewById(R.id.packet_text_pre);
        TextView logDescMid = (TextView) packetView.findViewById(R.id.packet_text_mid);
        TextView logDescAft = (TextView) packetView.findViewById(R.id.packet_text_aft);
        logDescPre.setText(arrivedTimePre);
        logDescMid.setText(arrivedTimeMid);
        logDescAft.setText(arrivedTimeAft);
        String docInfo = arrivedTimePre + arrivedTimeMid + arrivedTimeAft;
        if (TextUtils.isEmpty(docInfo)) {
            Log.d(LOG_TAG, "arrivedTimeDoc is empty. " + docInfo);
            logLayout.setVisibility(View.GONE);
        } else {
            Log.d(LOG_TAG, "arrivedTimeDoc is not empty." + docInfo);
            logLayout.setVisibility(View.VISIBLE);
        }
        if (packetMarker != null) {
            packetMarker.setMarkerView(packetView);
            post(new PacketMarkerRunnable(LogisticsOrderDetail.this));
        }
    }

    /**
     * 绘制线路规划数据
     */
    private Polyline drawPolyline(List<LatLng> pointArray) {
        PolylineOptions options = new PolylineOptions();
        options.addAll(pointArray);
        options.width(DPIUtil.dip2px(4));
        options.color(getResources().getColor(R.color.logistics_track_line_color));
        options.zIndex(3);
        return tencentMap.addPolyline(options);
    }

    /**
     * 在指定经纬度上设置大头针
     *
     * @param point 经纬度
     * @param res   大头针的图片资源
     * @param w     宽 (单位: dp)
     * @param h     高 (单位: dp)
     */
    final Marker addDrawableMarker(LatLng point, int res, int w, int h) {
        LinearLayout logLayout = new LinearLayout(getBaseContext());
        logLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView logPoint = new SimpleDraweeView(LogisticsOrderDetail.this);
        logPoint.setLayoutParams(new LinearLayout.LayoutParams(DPIUtil.dip2px(w), DPIUtil.dip2px(h)));
        logPoint.setImageDrawable(getResources().getDrawable(res));
        logLayout.addView(logPoint);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(logLayout);
        MarkerOptions markerOptions = new MarkerOptions().position(point).icon(markerIcon).draggable(false);
        return tencentMap.addMarker(markerOptions);
    }

    /**
     * Drawing is posted rather than done here; the icon chosen by showRealTrace is passed through.
     */
    private void drawStationPoint(final int pointRes) {
        if (Log.D) {
            Log.d(LOG_TAG, "TencentMap draw point zhandian");
        }
        post(new DrawStationPointRunnable(LogisticsOrderDetail.this, pointRes));
    }

    /**
     * Warehouse-to-station tracks are drawn for route types 2, 4 and 5. Only type 5 also allows
     * the station-to-customer track.
     */
    final boolean isWarehouseRoute() {
        return routeType == 2 || routeType == 4 || routeType == 5;
    }

    final boolean isStationToCustomerRoute() {
        return routeType == 5;
    }

    final void prepareVehicleView() {
        post(new PrepareVehicleRunnable(LogisticsOrderDetail.this));
    }

    final boolean isStaffDelivery() {
        return staffFlag != null && "1".equals(staffFlag);
    }

    /**
     * Returns null, not an empty array, when there are no ids; initRecommendView passes that
     * result straight to the recommendation view.
     */
    final String[] getWareIdArray() {
        String[] wareIdArray = null;
        if (wareIds != null && wareIds.size() != 0) {
            wareIdArray = new String[wareIds.size()];
            for (int i = 0; i < wareIds.size(); i++) {
                wareIdArray[i] = wareIds.get(i);
            }
        }
        return wareIdArray;
    }

    public final synchronized boolean isPageVisible() {
        return pageVisible;
    }

    /**
     * pageVisible is synchronized because it is read from openDeliveryStaff, which may be called
     * by code outside the activity's own callbacks.
     */
    public final synchronized void setPageVisible(boolean visible) {
        this.pageVisible = visible;
    }

    public final synchronized void markExposureLogged() {
        this.exposureLogged = true;
    }

    /**
     * Always returns true after setting the flag, so callers can use it inside a boolean
     * expression.
     */
    static boolean setMapEnabled(LogisticsOrderDetail detail) {
        detail.mapEnabled = true;
        return true;
    }

    /**
     * 经纬度合法时加入移动路线并计数
     */
    static LatLng addRoutePoint(LogisticsOrderDetail detail, double latitude, double longitude) {
        LatLng point = null;
        if (0.0 < latitude && latitude < 90.0 && 0.0 < longitude && longitude < 180.0) {
            point = new LatLng(latitude, longitude);
            detail.moveRoute.add(point);
            detail.pointCount++;
        }
        return point;
    }

    /**
     * All site markers added through this helper use the same fixed 112 by 54 dp icon size.
     */
    static Marker addPointMarker(LogisticsOrderDetail detail, LatLng point, int res) {
        return detail.addDrawableMarker(point, res, 112, 54);
    }

    static void postTraces(LogisticsOrderDetail detail, JSONArrayPoxy traces) {
        detail.post(new ShowTracesRunnable(detail, traces));
    }

    /**
     * A null data object leaves imageUrl and wareIds unchanged. Ids are appended in array order.
     */
    static void parseRecommendInfo(LogisticsOrderDetail detail, JSONObjectProxy data) {
        if (data != null) {
            detail.imageUrl = data.optString("imageurl");
            JSONArrayPoxy wareIdList = data.getJSONArrayOrNull("wareIdList");
            if (wareIdList != null) {
                for (int i = 0; i < wareIdList.length(); i++) {
                    detail.wareIds.add(wareIdList.optString(i));
                }
            }
        }
    }

    static void requestGisData(LogisticsOrderDetail detail, String userKey, String orderId) {
        detail.loadGisData(userKey, orderId);
    }

    /**
     * 跳转到配送员页面
     */
    static void openDeliveryStaff(LogisticsOrderDetail detail, String staffNo, String eventId, String pageId) {
        if (!TextUtils.isEmpty(staffNo) && detail.isPageVisible() && DeepLinkSwitch.getInstance().isSwitchOpen(8L)) {
            JDMtaUtils.onClickWithPageId(detail, eventId, detail.getClass().getName(), pageId);
            Bundle bundle = new Bundle();
            bundle.putString("orderId", detail.orderId);
            bundle.putString("staffNo", staffNo);
            bundle.putString("userPin", LoginUserBase.getLoginUserName());
            DeeplinkDeliverystaffHelper.startDelivery(detail, bundle);
        }
    }

    static void updateMapCenterInstantly(LogisticsOrderDetail detail, ArrayList<LatLng> points) {
        detail.updateMapCenter(points, true);
    }

    /**
     * 根据GPS轨迹重建移动路线, 并把包裹位置设为最后一个轨迹点
     */
    static void setMoveRoute(LogisticsOrderDetail detail, List<GPSEntity> gpsList) {
        detail.moveRoute.clear();
        if (gpsList.size() == 0) {
            detail.moveRoute.add(detail.packetLatLng);
            if (detail.customerLatLng != null) {
                detail.moveRoute.add(detail.customerLatLng);
            }
        } else {
            detail.moveRoute.addAll(GPSEntity.toLatLngList(gpsList));
            if (detail.customerLatLng != null) {
                detail.moveRoute.add(detail.customerLatLng);
            }
            detail.packetLatLng = gpsList.get(gpsList.size() - 1).toLatLng();
        }
    }

    /**
     * Non-empty extra traces never count as empty. Without them, pickupEnabled makes the result
     * depend only on data being null. Otherwise a null or empty trace array counts as empty.
     */
    static boolean isTraceEmpty(LogisticsOrderDetail detail, JSONObjectProxy data, JSONArrayPoxy traces,
            JSONArrayPoxy extraTraces) {
        if (extraTraces == null || extraTraces.length() <= 0) {
            if (detail.pickupEnabled) {
                return data == null;
            }
            if (traces == null || traces.length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sent only when both the warehouse site and the delivery terminal are known, because their id
     * and type are required parameters.
     */
    static void requestOrderComplete(LogisticsOrderDetail detail) {
        if (detail.warehouseSite != null && detail.deliveryTerminal != null) {
            HttpSetting setting = new HttpSetting();
            setting.setHost(HostConfig.getInstance().getHost("personal_host"));
            setting.setEffect(0);
            setting.setNotifyUser(true);
            setting.setFunctionId("orderwancheng");
            setting.putJsonParam("ukey", detail.userKey);
            setting.putJsonParam("orderId", detail.orderId);
            setting.putJsonParam("zdcode", detail.deliveryTerminal.id);
            setting.putJsonParam("zdtype", detail.deliveryTerminal.type);
            setting.putJsonParam("ckcode", detail.warehouseSite.id);
            setting.putJsonParam("cktype", detail.warehouseSite.type);
            setting.setListener(new OrderCompleteListener(detail));
            detail.getHttpGroupaAsynPool().add(setting);
        }
    }

    /**
     * Prepares the vehicle view now and runs vehicleRunnable 500 ms later.
     */
    static void showVehicleLocation(LogisticsOrderDetail detail) {
        if (Log.D) {
            Log.d(LOG_TAG, "TencentMap showBar showVehicleLoc");
        }
        detail.prepareVehicleView();
        detail.post(detail.vehicleRunnable, 500);
    }

    /**
     * 绘制车辆标记点, 方向箭头朝向下一个位置
     */
    static void drawVehiclePoint(LogisticsOrderDetail detail) {
        if (detail.vehicleLatLng != null) {
            if (Log.D) {
                Log.d(LOG_TAG, "TencentMap draw point vehicle");
            }
            float rotation = 0.0F;
            if (detail.courierLatLng != null) {
                LatLng from = detail.vehicleLatLng;
                LatLng to = detail.courierLatLng;
                double x = to.getLongitude() - from.getLongitude();
                double y = to.getLatitude() - from.getLatitude();
                // acos returns the angle from due east in the range 0 to 180 degrees, so its
                // result alone cannot tell north from south.
                double degree = Math.toDegrees(Math.acos(x / Math.sqrt(x * x + y * y)));
                if (Log.D) {
                    Log.d(LOG_TAG, "TencentMap x: " + x + " y: " + y + " degree: " + degree);
                }
                // Example: x=1, y=1 gives 45 degrees, and y>0 turns it into 315. x=0, y=-1 gives
                // 90, which stays 90. x=-1, y=0 gives 180, which stays 180.
                rotation = (float) (y > 0.0 ? 360.0 - degree : degree);
            }
            if (detail.vehicleMarker == null) {
                // The first draw creates both markers. The arrow anchor (0.4, 0.5) centers it on
                // the point, and the vehicle icon anchor 1.3 lifts the icon above the arrow. Staff
                // delivery gets the large vehicle icon.
                detail.directionMarker = detail.addDrawableMarker(detail.vehicleLatLng, R.drawable.logistics_direction, 29, 23);
                detail.directionMarker.setAnchor(0.4F, 0.5F);
                detail.directionMarker.setRotation(rotation);
                if (detail.isStaffDelivery()) {
                    detail.vehicleMarker = detail.addDrawableMarker(detail.vehicleLatLng, R.drawable.logistics_vehicle_large_point_view, 59, 58);
                } else {
                    detail.vehicleMarker = detail.addDrawableMarker(detail.vehicleLatLng, R.drawable.logistics_vehicle_point_view, 59, 58);
                }
                detail.vehicleMarker.setAnchor(0.5F, 1.3F);
            } else {
                detail.vehicleMarker.setPosition(detail.vehicleLatLng);
                detail.directionMarker.setPosition(detail.vehicleLatLng);
                detail.directionMarker.setRotation(rotation);
            }
            // Called on every draw, for both new and moved markers.
            detail.vehicleMarker.set2Top();
            detail.directionMarker.set2Top();
        }
    }

    /**
     * packetView is inflated once and reused. The marker is created on the first call and then
     * only re-bound and moved, and updatePacketPoint always runs last to refresh the text and
     * animation.
     */
    static void drawPacketPoint(LogisticsOrderDetail detail) {
        if (detail.packetLatLng != null) {
            if (Log.D) {
                Log.d(LOG_TAG, "TencentMap draw point packet");
            }
            if (detail.packetLatLng != null) {
                if (detail.packetView == null) {
                    detail.packetView = View.inflate(detail, R.layout.logistics_packet_view, null);
                }
                if (Log.D) {
                    Log.d(LOG_TAG, "draw packet point location: " + detail.packetLatLng.toString());
                }
                if (detail.packetMarker == null) {
                    MarkerOptions options = new MarkerOptions().position(detail.packetLatLng).markerView(detail.packetView);
                    detail.packetMarker = detail.tencentMap.addMarker(options);
                } else {
                    detail.packetMarker.setMarkerView(detail.packetView);
                    detail.packetMarker.setPosition(detail.packetLatLng);
                }
                detail.updatePacketPoint();
            }
        }
    }

    /**
     * Example: refreshSeconds 15 queues refreshRunnable after 15000 ms, while 10 or less queues
     * nothing. Nothing is queued while the activity is paused.
     */
    static void scheduleRefresh(LogisticsOrderDetail detail) {
        if (detail.refreshSeconds > 10 && detail.resumed) {
            detail.post(detail.refreshRunnable, detail.refreshSeconds * 1000);
        }
    }

    /**
     * Example: refreshSeconds 30 and six route points give 30000 / 6 = 5000 ms per step, so one
     * pass over the route fills one refresh period.
     */
    static void startMoveAnimation(LogisticsOrderDetail detail) {
        if (Log.D) {
            Log.d(LOG_TAG, "startMoveAnimation -->> ");
        }
        if (detail.packetMarker != null) {
            int intervalTime = detail.refreshSeconds * 1000 / detail.moveRoute.size();
            Log.d(LOG_TAG, "size: " + detail.moveRoute.size() + " intervalTime: " + intervalTime);
            a.startMove(detail.projection, detail.packetMarker, 0, detail.moveRoute, intervalTime, detail.moveListener);
        }
    }

    /**
     * 更新底部信息条上的包裹状态 | 距离信息
     */
    static void updateBarAddress(LogisticsOrderDetail detail) {
        if (detail.orderStatus == 15) {
            detail.barAddrText.setText(detail.getResources().getString(R.string.logistics_packet_complete));
        } else if (detail.orderStatus == 5) {
            detail.barAddrText.setText(detail.getString(R.string.logistics_packet_second_delivery));
        } else if (detail.packetLatLng != null && detail.customerLatLng != null) {
            String prefix = detail.getString(R.string.logistics_distance_to_customer);
            detail.barAddrText.setText(prefix);
            double distance = detail.projection.distanceBetween(detail.packetLatLng, detail.customerLatLng) / 1000.0;
            if (Log.D) {
                Log.d(LOG_TAG, "distance of packet 2 customer " + distance);
            }
            SpannableString distanceText = new SpannableString(String.format(Locale.getDefault(), "%.1f", Double.valueOf(distance)));
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the color does not spread to the unit
            // text appended after it.
            distanceText.setSpan(new ForegroundColorSpan(Color.argb(255, 241, 83, 83)), 0, distanceText.length(), 33);
            detail.barAddrText.append(distanceText);
            detail.barAddrText.append(detail.getString(R.string.logistics_distance_unit));
        } else {
            detail.barAddrText.setText(detail.getResources().getString(R.string.logistics_packet_progress));
        }
    }

    /**
     * Hides the bar and pins the location button and zoom controls to the parent's bottom edge.
     * showInfoBar reverses this, and both need initMapViews to have run first.
     */
    static void hideInfoBar(LogisticsOrderDetail detail) {
        detail.infoBarBottom.setVisibility(View.GONE);
        detail.barDownButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams locationParams = (RelativeLayout.LayoutParams) detail.locationButton.getLayoutParams();
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        detail.locationButton.setLayoutParams(locationParams);
        RelativeLayout.LayoutParams zoomParams = (RelativeLayout.LayoutParams) detail.zoomLayout.getLayoutParams();
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        detail.zoomLayout.setLayoutParams(zoomParams);
    }

    /**
     * No user notification on failure. Only the order id is sent, and the reply goes to
     * VehicleLocationListener.
     */
    static void requestVehicleLocation(LogisticsOrderDetail detail) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setEffect(0);
        setting.setNotifyUser(false);
        setting.setFunctionId("getVehicleLocation");
        setting.putJsonParam("orderId", detail.orderId);
        setting.setListener(new VehicleLocationListener(detail));
        detail.getHttpGroupaAsynPool().add(setting);
    }

    /**
     * Shares the delivery man gate with requestCourierMove. Failures are reported to the user.
     */
    static void requestCourierLocation(LogisticsOrderDetail detail) {
        if (detail.deliveryMan != null && !TextUtils.isEmpty(detail.deliveryMan.id)) {
            HttpSetting setting = new HttpSetting();
            setting.setHost(HostConfig.getInstance().getHost("personal_host"));
            setting.setEffect(0);
            setting.setNotifyUser(true);
            setting.setFunctionId("getCourierLocation");
            setting.setListener(new CourierLocationListener(detail));
            detail.getHttpGroupaAsynPool().add(setting);
        }
    }

    /**
     * True only for staff delivery whose courier mode is not "0" and whose status is not 22, 5 or
     * 15. Staff delivery with status 22, 5 or 15 is what isDeliveryFinished reports instead.
     */
    static boolean shouldTrackCourier(LogisticsOrderDetail detail) {
        return detail.isStaffDelivery() && !detail.courierMode.equals("0") && detail.orderStatus != 22
                && detail.orderStatus != 5 && detail.orderStatus != 15;
    }

    static boolean enableAutoCenter(LogisticsOrderDetail detail) {
        detail.autoCenter = true;
        return true;
    }

    /**
     * 绘制仓库、站点、客户标记点及线路
     */
    static void showRealTrace(LogisticsOrderDetail detail) {
        if (Log.D) {
            Log.d(LOG_TAG, "showRealTrace -->> ");
        }
        if (detail.warehouseLatLng != null) {
            int warehouseRes = R.drawable.logistics_track_warehouse;
            if (Log.D) {
                Log.d(LOG_TAG, "TencentMap draw point cangku");
            }
            detail.post(new DrawWarehousePointRunnable(detail, warehouseRes));
        }
        if (detail.shipmentType == 3) {
            detail.drawStationPoint(R.drawable.logistics_delivery_addr);
        } else if (detail.shipmentType == 1) {
            detail.drawStationPoint(R.drawable.logistics_selfservice_addr);
        } else if (detail.shipmentType == 2) {
            detail.drawStationPoint(R.drawable.logistics_selfservicecabinet_addr);
        }
        if (detail.customerLatLng != null) {
            int customerRes = R.drawable.logistics_track_addr;
            if (Log.D) {
                Log.d(LOG_TAG, "TencentMap draw point custom");
            }
            detail.post(new DrawCustomerPointRunnable(detail, customerRes));
        }
        detail.drawWarehouseToStationTrack();
        // && binds tighter than ||: either non-staff delivery with shipment type 3, or staff
        // delivery with a courier mode other than "0".
        if (!detail.isStaffDelivery() && detail.shipmentType == 3
                || detail.isStaffDelivery() && !"0".equals(detail.courierMode)) {
            detail.drawStationToCustomerTrack();
        }
    }

    static int resetPointCount(LogisticsOrderDetail detail) {
        detail.pointCount = 0;
        return 0;
    }

    /**
     * Expected counts: non-staff with shipment type 3 needs 3 points, other non-staff needs 2.
     * Staff with courier mode "0" needs 2, other staff needs 3. The comparison is exact, so an
     * extra point also gives false.
     */
    static boolean isAllPointsReady(LogisticsOrderDetail detail) {
        if (!detail.isStaffDelivery()) {
            if (detail.shipmentType == 3) {
                return detail.pointCount == 3;
            }
            return detail.pointCount == 2;
        }
        if ("0".equals(detail.courierMode)) {
            return detail.pointCount == 2;
        }
        return detail.pointCount == 3;
    }

    /**
     * Needs the same site and terminal fields as requestOrderComplete, but uses setEffect(1) where
     * the other requests here use 0.
     */
    static void requestTracks(LogisticsOrderDetail detail) {
        if (detail.warehouseSite != null && detail.deliveryTerminal != null) {
            HttpSetting setting = new HttpSetting();
            setting.setHost(HostConfig.getInstance().getHost("personal_host"));
            setting.setEffect(1);
            setting.setNotifyUser(true);
            setting.setFunctionId("getcktopsztracks");
            setting.putJsonParam("ukey", detail.userKey);
            setting.putJsonParam("orderId", detail.orderId);
            setting.putJsonParam("zdcode", detail.deliveryTerminal.id);
            setting.putJsonParam("zdtype", detail.deliveryTerminal.type);
            setting.putJsonParam("ckcode", detail.warehouseSite.id);
            setting.putJsonParam("cktype", detail.warehouseSite.type);
            setting.setListener(new TracksListener(detail));
            detail.getHttpGroupaAsynPool().add(setting);
        }
    }

    static void postUrgeButtonState(LogisticsOrderDetail detail, int status) {
        detail.showUrgeButton(status);
    }

    /**
     * 解析订单基本信息
     */
    static void parseOrderInfo(LogisticsOrderDetail detail, JSONObjectProxy data) {
        if (data != null) {
            detail.orderId = data.optString("orderId", detail.orderId);
            detail.orderType = data.optInt("orderType", -1);
            detail.venderId = data.optString("venderId");
            detail.shouldPay = data.optString("shouldPay");
            detail.dataSubmit = data.optString("dataSubmit");
            detail.promiseMessage = data.optString("promiseText");
            detail.carrier = data.optString("carrier");
            detail.shipmentType = data.optInt("shipmentType", 3);
            detail.showUrgeButton(data.optInt("urgeOrderBtn", 1));
            detail.showRecommendation = data.optBoolean("showRecommendation", false);
            if (detail.showRecommendation) {
                detail.post(new ShowRecommendRunnable(detail));
            }
            detail.userKey = data.optString("ukey");
            if (detail.userKey != null) {
                detail.loadGisData(detail.userKey, detail.orderId);
            }
            detail.post(new ShowOrderInfoRunnable(detail, data));
        }
    }

    static void updateMapCenterAnimated(LogisticsOrderDetail detail, ArrayList<LatLng> points) {
        detail.updateMapCenter(points, false);
    }

    static boolean isDeliveryFinished(LogisticsOrderDetail detail) {
        return detail.isStaffDelivery() && (detail.orderStatus == 22 || detail.orderStatus == 15 || detail.orderStatus == 5);
    }

    /**
     * Passing 0 to addRule removes ALIGN_PARENT_BOTTOM, so the controls sit relative to the bar
     * again.
     */
    static void showInfoBar(LogisticsOrderDetail detail) {
        detail.infoBarBottom.setVisibility(View.VISIBLE);
        detail.barDownButton.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams locationParams = (RelativeLayout.LayoutParams) detail.locationButton.getLayoutParams();
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        detail.locationButton.setLayoutParams(locationParams);
        RelativeLayout.LayoutParams zoomParams = (RelativeLayout.LayoutParams) detail.zoomLayout.getLayoutParams();
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        detail.zoomLayout.setLayoutParams(zoomParams);
    }

    static boolean markInitialized(LogisticsOrderDetail detail) {
        detail.initialized = true;
        return true;
    }

    static void postInfo(LogisticsOrderDetail detail, JSONObjectProxy data) {
        detail.post(new ShowInfoRunnable(detail, data));
    }

    static void setUrgeButtonLayout(LogisticsOrderDetail detail, boolean isEnable) {
        detail.updateUrgeButtonLayout(isEnable);
    }

    static void postDetail(LogisticsOrderDetail detail, JSONObjectProxy data) {
        detail.post(new ShowDetailRunnable(detail, data));
    }

    static void setPromiseText(LogisticsOrderDetail detail, String promiseMessage) {
        detail.showPromiseText(promiseMessage);
    }

    /**
     * 初始化地图页面的控件及点击事件
     */
    static void initMapViews(LogisticsOrderDetail detail) {
        detail.webViewContainer = (RelativeLayout) detail.findViewById(R.id.webViewContainer);
        RadioGroup tabGroup = (RadioGroup) detail.findViewById(R.id.logistics_tab);
        tabGroup.setVisibility(View.VISIBLE);
        detail.titleText.setVisibility(View.GONE);
        detail.traceTab = tabGroup.findViewById(R.id.my_order_trace);
        detail.traceMapTab = tabGroup.findViewById(R.id.my_order_trace_map);
        detail.infoBarBottom = detail.findViewById(R.id.logistics_psy_info_bar_bottom);
        detail.barUpButton = (Button) detail.findViewById(R.id.logistics_bar_up_btn);
        detail.barDownButton = (Button) detail.findViewById(R.id.logistics_bar_down_btn);
        detail.barInfoButton = detail.findViewById(R.id.logistics_bar_info_btn);
        detail.barImage = (ImageView) detail.infoBarBottom.findViewById(R.id.logistics_bar_img_left);
        detail.barNameText = (TextView) detail.infoBarBottom.findViewById(R.id.logistics_bar_tv_name);
        detail.barTimeText = (TextView) detail.infoBarBottom.findViewById(R.id.logistics_bar_tv_time);
        detail.barAddrText = (TextView) detail.infoBarBottom.findViewById(R.id.logistics_bar_tv_addr);
        detail.barRatingBar = (RatingBar) detail.infoBarBottom.findViewById(R.id.logistics_bar_rating_bar);
        detail.barPhoneView = detail.infoBarBottom.findViewById(R.id.logistics_bar_phone);
        detail.barArrowImage = (ImageView) detail.infoBarBottom.findViewById(R.id.logistics_arrow_right);
        detail.locationButton = (Button) detail.findViewById(R.id.logistics_location_button);
        detail.zoomLayout = detail.findViewById(R.id.logistics_zoom_layout);
        detail.zoomInButton = (Button) detail.zoomLayout.findViewById(R.id.logistics_zoom_in);
        detail.zoomOutButton = (Button) detail.zoomLayout.findViewById(R.id.logistics_zoom_out);
        MapClickListener clickListener = new MapClickListener(detail);
        detail.traceMapTab.setOnClickListener(clickListener);
        detail.traceTab.setOnClickListener(clickListener);
        detail.barInfoButton.setOnClickListener(clickListener);
        detail.barPhoneView.setOnClickListener(clickListener);
        detail.locationButton.setOnClickListener(clickListener);
        detail.zoomInButton.setOnClickListener(clickListener);
        detail.zoomOutButton.setOnClickListener(clickListener);
        BarTouchListener touchListener = new BarTouchListener(detail);
        detail.barUpButton.setOnTouchListener(touchListener);
        detail.barDownButton.setOnTouchListener(touchListener);
    }

    /**
     * Sent with no order parameters; the reply goes to OrdersListener.
     */
    static void requestOrders(LogisticsOrderDetail detail) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setEffect(0);
        setting.setNotifyUser(true);
        setting.setFunctionId("getOrders");
        setting.setListener(new OrdersListener(detail));
        detail.getHttpGroupaAsynPool().add(setting);
    }

    /**
     * Built only once, with the ids collected so far. Ids parsed after this point do not reach an
     * already created view.
     */
    static void initRecommendView(LogisticsOrderDetail detail) {
        if (detail.recommendView == null) {
            detail.recommendView = new RecommendProductPageView(detail);
            detail.recommendView.init(detail, detail.scrollView, 4, detail.getWareIdArray());
            detail.scrollLayout.addView(detail.recommendView);
            detail.recommendView.setScrollListenerCallback(new RecommendScrollCallback(detail));
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. Any exception, such as no app
     * handling the intent, is swallowed and printed only in debug builds.
     */
    static void dial(LogisticsOrderDetail detail, String phoneNum) {
        try {
            if (!TextUtils.isEmpty(phoneNum)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phoneNum));
                detail.startActivity(intent);
            }
        } catch (Exception e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示订单信息键值对
     */
    static void showOrderInfoItems(LogisticsOrderDetail detail, JSONArrayPoxy items) {
        if (items == null) {
            detail.orderInfoLayout.setVisibility(View.GONE);
            detail.promiseLayout.setVisibility(View.GONE);
        } else {
            List<ItemEntity> list = JDJSON.parseArray(String.valueOf(items), ItemEntity.class);
            if (list != null) {
                detail.orderInfoLayout.setVisibility(View.VISIBLE);
                detail.updateUrgeButtonLayout(list.size() <= 1);
                if (list.size() > 0) {
                    detail.orderInfoTopLayout.removeAllViews();
                    for (ItemEntity entity : list) {
                        View itemView = ImageUtil.inflate(detail, R.layout.logistics_order_info_item, null);
                        TextView leftText = (TextView) itemView.findViewById(R.id.text_left);
                        TextView rightText = (TextView) itemView.findViewById(R.id.text_right);
                        leftText.setText(entity.name);
                        rightText.setText(entity.value);
                        if ("1".equals(entity.action)) {
                            rightText.setOnLongClickListener(detail.copyLongClickListener);
                        } else if ("2".equals(entity.action)) {
                            rightText.setTextColor(detail.getResources().getColor(R.color.order_detail_62a4f5));
                            rightText.setOnClickListener(detail.phoneClickListener);
                        }
                        detail.orderInfoTopLayout.addView(itemView);
                    }
                }
                detail.showPromiseText(detail.promiseMessage);
            }
        }
    }

    /**
     * If anything throws, mapEnabled is reset and a toast is shown. Fields assigned before the
     * failure keep their values.
     */
    static void initMap(LogisticsOrderDetail detail) {
        try {
            detail.mapView = (MapView) detail.findViewById(R.id.logistics_map);
            detail.mapView.getUiSettings().setScaleControlsEnabled(false);
            detail.mapView.getUiSettings().setAnimationEnabled(true);
            detail.projection = detail.mapView.getProjection();
            detail.tencentMap = detail.mapView.getMap();
            detail.mapView.setVisibility(View.VISIBLE);
            detail.tencentMap.setOnMarkerClickListener(new MarkerClickListener(detail));
            detail.tencentMap.setOnMapCameraChangeListener(new CameraChangeListener(detail));
            detail.tencentMap.setOnMapLoadedListener(new MapLoadedListener(detail));
        } catch (Exception e) {
            detail.mapEnabled = false;
            ToastUtils.showToast(detail,
                    "\u817e\u8baf\u5730\u56fe\u51fa\u4e86\u70b9\u95ee\u9898\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            e.printStackTrace();
        }
    }

    /**
     * 限制缩放级别后以动画移动到目标点
     */
    static void moveWithAnimation(LogisticsOrderDetail detail, LatLng targetPoint, float targetZoom) {
        if (targetPoint != null && detail.tencentMap != null) {
            if (Log.D) {
                Log.d(LOG_TAG,
                        "TencentMap moveWithAnimation targetPoint: " + targetPoint.toString() + " targetZoom: " + targetZoom);
            }
            try {
                detail.autoCenter = false;
                if (detail.tencentMap.getZoomLevel() < 4.0F) {
                    detail.tencentMap.setZoom(4);
                }
                if (detail.tencentMap.getZoomLevel() > 19.0F) {
                    detail.tencentMap.setZoom(19);
                }
                detail.tencentMap.animateTo(targetPoint, 500L, new ZoomAnimateCallback(detail, targetZoom));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                detail.post(detail.resetRunnable, 1000);
            }
        }
    }
}
