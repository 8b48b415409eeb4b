/*
 * A message bar for order pages that starts hidden and loads its content from the getNotification
 * service. show maps the notice type to a preferences key and a tracking page code, then queues an
 * asynchronous request handled by NoticeRequestListener; reload repeats the request with the last
 * order id and type. Clicks on the content or close button reach reportContentClick and
 * closeNotice through their listeners. These send tracking events, and on close the bar is hidden
 * and dismissTime is saved under the type's key. show or loadNotice must run first, because reload
 * and closeNotice rely on the fields it sets.
 */
package com.jd.lib.ordercenter.ui;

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

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.utils.OrderPrefs;
import com.jd.lib.ordercenter.utils.OrderTrackUtils;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public class OrderCenterNoticeView extends RelativeLayout{
	private View contentView;
	private View closeView;
	TextView contentText;
	Handler handler;
	long dismissTime;
	Runnable hideRunnable = new NoticeAutoHideRunnable(this);
	SharedPreferences prefs;
	String spareText;
	String spareLabel;
	String prefsKey;
	int pageCode;
	int noticeType;
	Context context;
	NoticeVisibilityListener listener;
	private String orderId;
	public OrderCenterNoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public OrderCenterNoticeView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	// Reports a click on the message bar for the current page
	void reportContentClick() {
		// Only types 1, 4 and 5 have tracking names; types 2, 3 and any other type send nothing.
		switch (noticeType) {
		case 1:
			OrderTrackUtils.sendClickEvent(context, pageCode, "OrderList_MessageBar");
			break;
		case 4:
			OrderTrackUtils.sendClickEvent(context, pageCode, "OrderDetail_MessageBar");
			break;
		case 5:
			OrderTrackUtils.sendClickEvent(context, pageCode, "OrderFollow_MessageBar");
			break;
		default:
			break;
		}
	}

	void notifyVisibility(boolean visible) {
		if (listener != null) {
			listener.onVisibilityChanged(visible);
		}
	}

	// Hides the notice, reports the close and remembers the dismissed notice
	void closeNotice() {
		setVisibility(View.GONE);
		switch (noticeType) {
		case 1:
			OrderTrackUtils.sendClickEvent(context, pageCode, "OrderList_MessageBarClose");
			break;
		case 4:
			OrderTrackUtils.sendClickEvent(context, pageCode, "OrderDetail_MessageBarClose");
			break;
		case 5:
			OrderTrackUtils.sendClickEvent(context, pageCode, "OrderFollow_MessageBarClose");
			break;
		default:
			break;
		}
		// Stored per type key, so type 4 writes under ORDER_DETAIL; apply saves asynchronously.
		prefs.edit().putLong(prefsKey, dismissTime).apply();
	}

	private void initViews() {
		setVisibility(View.GONE);
		// Bound to the main looper, so work posted through it, such as hideRunnable, runs on the
		// UI thread whatever thread calls in.
		handler = new Handler(Looper.getMainLooper());
		prefs = CommonUtil.getJdSharedPreferences();
		// With attachToRoot true the layout is added directly under this view, so the findViewById
		// calls below search it.
		LayoutInflater.from(context).inflate(
				R.layout.order_center_notify_message_layout, this,true);
		contentView = findViewById(R.id.order_notify_message_layout);
		contentText = (TextView) findViewById(R.id.order_notify_message_content);
		closeView = findViewById(R.id.order_notify_message_close);
		contentView.setOnClickListener(new NoticeContentClickListener(this));
		closeView.setOnClickListener(new NoticeCloseClickListener(this));
	}

	public final void show(String orderId,int type) {
		noticeType = type;
		this.orderId= orderId;
		// Unknown types fall back to the list key and page code 0, the same as type 1.
		switch (noticeType) {
		case 1:
			prefsKey = "ORDER_CENTER_LIST";
			break;
		case 2:
			prefsKey = "ORDER_CENTER_RECIEVE";
			break;
		case 3:
			prefsKey = "ORDER_CENTER_PAY";
			break;
		case 4:
			prefsKey = "ORDER_DETAIL";
			break;
		case 5:
			prefsKey = "ORDER_LOGISTICS";
			break;
		default:
			prefsKey = "ORDER_CENTER_LIST";
			break;
		}
		
		// The request is queued before pageCode is assigned below.
		requestNotice(orderId, type);
		
		switch (noticeType) {
		case 1:
			pageCode = 0;
			break;
		case 2:
			pageCode = 1;
			break;
		case 3:
			pageCode = 2;
			break;
		case 4:
			pageCode = 8;
			break;
		case 5:
			pageCode = 9;
			break;
		default:
			pageCode = 0;
			break;
		}
	}

	/**
	 * 加载通知
	 * 
	 * @param orderId
	 * @param location
	 */
	private void requestNotice(String orderId, int location) {
		HttpSetting setting = new HttpSetting();
		setting.setHost(OrderPrefs.getHost());
		setting.setFunctionId("getNotification");
		// orderId is sent only when non-null and non-empty; location is the type as a string, e.g.
		// "4".
		if(!TextUtils.isEmpty(orderId)){
			setting.putJsonParam("orderId", orderId);
		}
		setting.putJsonParam("location", String.valueOf(location));
		setting.setEffect(0);
		setting.setListener(new NoticeRequestListener(OrderCenterNoticeView.this));
		HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
	}

	/** 同 show(orderId, type) */
	public final void loadNotice(String orderId, int type) {
		show(orderId, type);
	}

	public final void reload() {
		// Reuses the stored orderId and type, so this repeats the last show call's request without
		// resetting the key or page code.
		requestNotice(orderId, noticeType);
	}

	public final void setListener(NoticeVisibilityListener listener) {
		this.listener = listener;
	}
}
