/*
 * Static helpers that open order-related screens or external apps from the order list. Two of them
 * build an Intent for an order-modification screen and start it for a result under one shared
 * request code. Another sends a WeChat web view request, and one opens the DongDong chat with
 * extras from the caller. The last packs service info into a Bundle for the services screen. None
 * of the helpers keeps state between calls.
 */
package com.jd.lib.ordercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.model.WareServiceUseInfos;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderActivity;
import com.jd.lib.ordercenter.myorderdetail.view.activity.OrderModifyActivity;
import com.jd.lib.ordercenter.neworderdetail.OrderServicesActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;
import com.weltetia.common.utils.WeixinUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.jdsdk.utils.NetUtils;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;

/**
 * 订单列表页面跳转工具类
 *
 */
public final class ActivityJumpUtil {

    /**
     * Puts the order id, status and prepay flag on the Intent and starts ModifyOrderActivity for a
     * result. The result comes back under OrderHelper.REQUEST_CODE_ORDER_MODIFY, so the caller's
     * onActivityResult must check that code.
     */
    public static void startModifyOrderActivity(Context context, String orderId, int orderStatus, String isPrePay) {
        Intent intent = new Intent(context, ModifyOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("isPrePay", isPrePay);
        // Only a BaseActivity can receive the result. For any other Context, such as an
        // application context, the Intent is built but never started.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResult(intent, OrderHelper.REQUEST_CODE_ORDER_MODIFY);
        }
    }

    /**
     * Starts ModifyOrderActivity when isUseModifyOrder is true and OrderModifyActivity otherwise.
     * Unlike startModifyOrderActivity, this path adds no "isPrePay" extra.
     */
    public static void startOrderModifyActivity(Context context, String orderId, int orderStatus, boolean isUseModifyOrder) {
        Intent intent = null;
        if (isUseModifyOrder) {
            intent = new Intent(context, ModifyOrderActivity.class);
        }else {
            intent = new Intent(context, OrderModifyActivity.class);
        }
    	intent.putExtra("orderId", orderId);
    	intent.putExtra("orderStatus", orderStatus);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResult(intent, OrderHelper.REQUEST_CODE_ORDER_MODIFY);
        }
    }

    /**
     * Any exception from building or sending the WeChat request is reported and swallowed, so
     * callers never see a failure.
     */
    public static void openWeixinWebview(String url) {
        try {
	    	OpenWebview.Req req = new OpenWebview.Req();
	        req.url = url;
	    	WeixinUtil.getWXApi().sendReq(req);
        } catch (Exception e) {
        	ExceptionReporter.reportExceptionToBugly(e);
        }
    }

    /**
     * Opens the chat only when the network is up, venderId is not "-1" and extras is non-null; if
     * any check fails it returns silently. When debug logging is on and a parser is registered,
     * the extras are then logged as JSON.
     */
    public static void jumpToDongDong(Context context, String venderId, Bundle extras) {
        if (!NetUtils.isNetworkAvailable()) {
            return;
        }
        if (TextUtils.equals("-1", venderId)) {
            return;
        }
        if (extras == null) {
            return;
        }
        DeeplinkDongDongHelper.getInstance().startDongDong(context, extras);
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        if (Log.D && parser != null) {
            Log.d("ActivityJumpUtil", "bundle json :\n" + parser.toJson(extras));
        }
    }

    public static void startOrderServices(BaseActivity baseActivity, WareServiceUseInfos wareServiceUseInfos) {
        // A null argument does nothing. The title, image URLs, videos and type are copied under
        // fixed keys, and startActivityNoException launches the screen.
        if (wareServiceUseInfos != null) {
            Intent intent = new Intent(baseActivity, OrderServicesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("service_page_title_key", wareServiceUseInfos.pageTitle);
            bundle.putStringArrayList("service_image_key", wareServiceUseInfos.imgUrls);
            bundle.putParcelableArrayList("service_video_key", wareServiceUseInfos.videos);
            bundle.putInt("service_type_key", wareServiceUseInfos.type);
            intent.putExtras(bundle);
            baseActivity.startActivityNoException(intent);
        }
    }
}
