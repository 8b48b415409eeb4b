/*
 * Loads a server notice for an order page and handles clicks and closing of the bar that shows it.
 * showNotice and showNoticeForOrder record the page type, the preference key and the request
 * inputs, and queue an async getNotification request whose listener gets this view. They then set
 * the click-report location. The click listeners built in initView call the static helpers here
 * with this view. refreshNotice hides the bar, tells the NoticeListener, reports the close and
 * stores closeTime under the page's key in the shared preferences read at setup.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.ClickReporter;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public class OrderCenterNoticeView extends RelativeLayout {
    /**
     * Raw value sent as the notificationMap request parameter; it is passed through unparsed.
     */
    private String notificationMap;
    long closeTime;
    int noticeType;
    /**
     * Location code passed to ClickReporter, derived from noticeType by mapLocation rather than
     * equal to it.
     */
    int location;
    String pendingNotice;
    /**
     * Preference key from noticeKey under which refreshNotice stores closeTime, so each page type
     * keeps its own close time.
     */
    String prefKey;
    /**
     * Only showNotice sets this, so showNoticeForOrder keeps whatever an earlier showNotice call
     * left here.
     */
    String extraParam;
    String noticeId;
    Context context;

    TextView contentView;


    Handler mainHandler;
    public OrderCenterNoticeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OrderCenterNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private View closeButton;
    private View messageLayout;
    NoticeListener listener;

    /**
     * Both constructors call this, so the bar starts hidden whichever one inflates the view. The
     * layout is attached to this view, which is why findViewById finds its children here.
     */
    private void initView() {
        setVisibility(GONE);
        // Handler bound to the main looper, so anything posted through it runs on the UI thread
        // whatever thread posts it.
        mainHandler = new Handler(Looper.getMainLooper());
        prefs = CommonUtil.getJdSharedPreferences();
        LayoutInflater.from(context).inflate(R.layout.order_center_notify_message_layout, this, true);
        messageLayout = findViewById(R.id.order_notify_message_layout);
        contentView = (TextView) findViewById(R.id.order_notify_message_content);
        closeButton = findViewById(R.id.order_notify_message_close);
        messageLayout.setOnClickListener(new NoticeClickListener(this));
        closeButton.setOnClickListener(new NoticeRefreshClickListener(this));
    }

    SharedPreferences prefs;
    String orderId;

    /**
     * List-level entry point: orderId is cleared to "", so requestNotice leaves the orderId
     * parameter out of the request.
     */
    public final void showNotice(int noticeType, String extraParam, String notificationMap) {
        this.noticeType = noticeType;
        orderId = "";
        this.notificationMap = notificationMap;
        this.extraParam = extraParam;
        // prefKey and the other fields are set before the request is queued, because the listener
        // is given this view and reads its state.
        prefKey = noticeKey(noticeType);
        requestNotice("", noticeType, notificationMap);
        mapLocation(noticeType);
    }

    public final void showNoticeForOrder(String orderId, int noticeType, String notificationMap) {
        this.noticeType = noticeType;
        this.orderId = orderId;
        this.notificationMap = notificationMap;
        prefKey = noticeKey(noticeType);
        requestNotice(orderId, noticeType, notificationMap);
        mapLocation(noticeType);
    }

    /** 某订单的通知（无 notificationMap） */
    public final void loadNotice(String orderId, int noticeType) {
        showNoticeForOrder(orderId, noticeType, "");
    }

    /**
     * Builds the request and hands it to the shared async pool, so the method returns before any
     * response arrives. orderId is added only when non-empty. The location parameter is the raw
     * noticeType, for example "4" for a detail page, not the mapped value from mapLocation.
     */
    private void requestNotice(String orderId, int noticeType, String notificationMap) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(OrderHelper.getOrderHost());
        setting.setFunctionId("getNotification");
        if (!TextUtils.isEmpty(orderId)) {
            setting.putJsonParam("orderId", orderId);
        }
        setting.putJsonParam("location", String.valueOf(noticeType));
        setting.putJsonParam("notificationMap",notificationMap);
        setting.setUseFastJsonParser(true); // 开启fastJsonParser
        setting.setEffect(0);
        setting.setListener(new NoticeRequestListener(this));
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }


    /**
     * Any type outside 1 to 8, such as 0 or 9, falls back to the list key, so those pages share
     * one stored close time with type 1.
     */
    private static String noticeKey(int noticeType) {
        switch (noticeType) {
            case 1:
                return "ORDER_CENTER_LIST";
            case 2:
                return "ORDER_CENTER_RECIEVE";
            case 3:
                return "ORDER_CENTER_PAY";
            case 4:
                return "ORDER_DETAIL";
            case 5:
                return "ORDER_LOGISTICS";
            case 6:
                return "ORDER_CANCEL_REASON";
            case 7:
                return "ORDER_REFUND";
            case 8:
                return "ORDER_CANCEL";
        }
        return "ORDER_CENTER_LIST";
    }

    // Maps the notice type to the location code used in click reports
    private void mapLocation(int noticeType) {
        // Only types 1 to 5 get their own code. Types 6 to 8 and unknown types land on 0, the same
        // as type 1. For example, 4 gives 8 and 5 gives 9.
        switch (noticeType) {
            case 1:
                location = 0;
                return;
            case 2:
                location = 1;
                return;
            case 3:
                location = 2;
                return;
            case 4:
                location = 8;
                return;
            case 5:
                location = 9;
                return;
            default:
                location = 0;
        }
    }

    // Reports a click on the notice bar for the current page
    static void recordNoticeClick(OrderCenterNoticeView view) {
        // Only list (1), detail (4) and logistics (5) pages report a click, and only the list
        // report carries extraParam. Other types do nothing here.
        switch (view.noticeType) {
            case 1:
                ClickReporter.report(view.context, view.location, "OrderList_MessageBar", view.extraParam);
                break;
            case 4:
                ClickReporter.report(view.context, view.location, "OrderDetail_MessageBar");
                break;
            case 5:
                ClickReporter.report(view.context, view.location, "OrderFollow_MessageBar");
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the force flag to the listener. Without a listener nothing happens.
     */
    static void updateNoticeState(OrderCenterNoticeView view, boolean force) {
        if (view.listener != null) {
            view.listener.onRefresh(force);
        }
    }

    // Hides the notice, reports the close and stores closeTime under the notice key
    static void refreshNotice(OrderCenterNoticeView view) {
        view.setVisibility(GONE);
        if (view.listener != null) {
            view.listener.onNoticeClose();
        }
        switch (view.noticeType) {
            case 1:
                ClickReporter.report(view.context, view.location, "OrderList_MessageBarClose", view.extraParam);
                break;
            case 4:
                ClickReporter.report(view.context, view.location, "OrderDetail_MessageBarClose");
                break;
            case 5:
                ClickReporter.report(view.context, view.location, "OrderFollow_MessageBarClose");
                break;
            default:
                break;
        }
        // apply() writes the preference in the background, so the stored value may not yet be on
        // disk when this returns.
        view.prefs.edit().putLong(view.prefKey, view.closeTime).apply();
    }

    /**
     * Field initializers run before the constructor body, so this task exists before initView
     * runs.
     */
    Runnable hideTask = new NoticeVisibilityUpdater(this);

}
