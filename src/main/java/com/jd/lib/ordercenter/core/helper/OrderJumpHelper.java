/*
 * Static entry points that move the order center to other screens: web pages, openApp deep links,
 * shop, review and share-order pages, the cashier, logistics trace and map, refund progress,
 * installation trace, courier video, the phone dialer and order detail. Most jumps first ask
 * JDRouterUtil.isRouterJump(). When it is true they build a router URL from a module name, a
 * method name and typed params, open it through JDRouter and attach a callback listener that is
 * given the same arguments. Otherwise they call a local start method that puts the same values
 * into a Bundle for a deep-link helper. The listener shown, RouterFallbackCallback, falls back to
 * that local method on error. The class holds no state, and its methods can be called in any
 * order.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.model.OrderDetailJumpParam;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.R;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkEvaluateCenterHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.deeplinkhelper.VideoPlayerDeepLinkHelper;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.jump.OpenAppJumpBuilder;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.common.unification.router.JDRouterUrlBuilder;
import com.weltetia.common.unification.router.JDRouterUtil;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.pay.PayUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.JSONObjectProxy;
import com.weltetia.jdsdk.utils.NetUtils;
import com.weltetia.jdsdk.utils.SerializableContainer;
import com.weltetia.jdsdk.utils.URLParamMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单跳转工具类
 */
public final class OrderJumpHelper {

    /**
     * 使用协议地址
     */
    public static void jumpWithOpenApp(Context context, String deepLinkUrl) {
        // Returns without doing anything when the URL is empty or the context is null, so callers
        // can pass optional link fields straight in.
        if (TextUtils.isEmpty(deepLinkUrl) || context == null) {
            return;
        }
        Uri uri = Uri.parse(deepLinkUrl);
        if (Log.D) {
            Log.d("jumpWithOpenApp", "uri -->> " + uri.toString());
        }

        if (uri.getScheme() != null) {
            if (uri.getScheme().contains("http")) {
                openWebPage(context, uri.toString());
            } else if (uri.getScheme().contains("openApp.jdMobile") || uri.getScheme().contains("openapp.jdmobile")) {
                OpenAppJumpBuilder builder = new OpenAppJumpBuilder.Builder(uri).build();
                builder.jump(context);
            }
        }
    }


    /**
     * Unlike jumpWithOpenApp, the caller's openType chooses the target, not the scheme. "0" opens
     * the web view, "2" uses the openApp builder, and any other value does nothing.
     */
    public static void jumpWithOpenAppAndType(Context context, String deepLinkUrl, String openType) {
        if (TextUtils.isEmpty(deepLinkUrl)) {
            return;
        }
        Uri uri = Uri.parse(deepLinkUrl);
        if (Log.D) {
            Log.d("jumpWithOpenApp", "uri -->> " + uri.toString());
        }

        // A scheme must still be present, even though openType alone decides which branch runs.
        if (uri.getScheme() != null) {
            if ("0".equals(openType)) {//WEBVIEW
                openWebPage(context, uri.toString());
            } else if ("2".equals(openType)) {
                OpenAppJumpBuilder builder = new OpenAppJumpBuilder.Builder(uri).build();
                builder.jump(context);
            }
        }
    }

    /** 按链接跳转：http(s) 打开网页，openapp 链接走 openApp 路由（同 jumpWithOpenApp） */
    public static void jumpByUri(Context context, String deepLinkUrl) {
        jumpWithOpenApp(context, deepLinkUrl);
    }

    /** 按打开方式跳转（同 jumpWithOpenAppAndType） */
    public static void jumpByUriAndType(Context context, String deepLinkUrl, String openType) {
        jumpWithOpenAppAndType(context, deepLinkUrl, openType);
    }

    /** openApp 类型的按钮链接 */
    public static void openUrl(Context context, String url) {
        // A third name for the same scheme-based dispatch in jumpWithOpenApp.
        jumpWithOpenApp(context, url);
    }

    /**
     * 打开店铺
     */
    public static void openShop(Context context, String venderId, String shopId) {
        Bundle bundle = new Bundle();
        // venderId and shopId are put into the JSON text without quotes. For venderId "100" and
        // shopId "200" this gives {"venderId":100,"shopId":200}.
        bundle.putString("brand.json", "{\"venderId\":" + venderId + ",\"shopId\":" + shopId + "}");
        // Marks where the jump came from with the tag "Orderdetail_Shopid", using venderId as its
        // value.
        bundle.putSerializable("source", new SourceEntity("Orderdetail_Shopid", venderId));
        DeepLinkCommonHelper.startShopActivity(context, bundle, true);
    }

    /**
     * Request code 1 is used on both paths. RouterFallbackCallback also fixes 1, so a router error
     * that falls back still reports the same code.
     */
    public static void openCommentAndShare(Context context, String orderId) {
        int requestCode = 1;
        if (JDRouterUtil.isRouterJump()) {
            String path = new JDRouterUrlBuilder()
                    .setModuleName("JDShareOrderModule")
                    .setMethodName("showCommentAndShare")
                    .putStringParam("orderId", orderId)
                    .putIntParam("business", 0)
                    .build();
            // On a router error, RouterFallbackCallback logs the failed URL and calls
            // openEvaluateForResult, the same page the non-router branch opens.
            JDRouter.build(context, path)
                    .callBackListener(new RouterFallbackCallback(context, path, orderId))
                    .requestCode(requestCode)
                    .open();
        } else {
            openEvaluateForResult(context, orderId, requestCode);
        }
    }

    /**
     * Uses the same keys as the router params of openCommentAndShare, with business fixed at 0.
     */
    public static void openEvaluateForResult(Context context, String orderId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putInt("business", 0);
        DeepLinkEvaluateCenterHelper.startEvaluateUniteForResult(context, bundle, requestCode);
    }

    /**
     * Local path of openShareOrderForResult, which calls it with request code 11.
     */
    public static void openEvaluateEditForResult(Context context, String orderId, String wareId, String commentType, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("wareId", wareId);
        bundle.putInt("business", 0);
        bundle.putString("commentType", commentType);
        DeepLinkEvaluateCenterHelper.startEvaluateEditForResult(context, bundle, requestCode);
    }

    /**
     * Local path of openShareOrder. It starts the edit page without waiting for a result.
     */
    public static void openEvaluateEdit(Context context, String orderId, String wareId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("wareId", wareId);
        bundle.putInt("business", 0);
        DeepLinkEvaluateCenterHelper.startEvaluateEdit(context, bundle);
    }

    /**
     * Always goes local, with no router check. It uses its own request code, 1102, and sets no
     * business flag.
     */
    public static void openEvaluateUnite(Context context, String orderId) {
        int requestCode = 1102;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        DeepLinkEvaluateCenterHelper.startEvaluateUniteForResult(context, bundle, requestCode);
    }

    /**
     * In the router URL, payFinalPriceStr is sent as "payablePrice" and source as "paySourceId".
     * The non-router path passes them to doCashierPay unchanged.
     */
    public static void openCashier(Context context, String orderId, String orderTypeCode, String orderType,
                                   String payFinalPriceStr, String source) {
        if (JDRouterUtil.isRouterJump()) {
            String routeUrl = new JDRouterUrlBuilder()
                    .setModuleName("JDCashierModule")
                    .setMethodName("show")
                    .putStringParam("orderId", orderId)
                    .putStringParam("orderTypeCode", orderTypeCode)
                    .putStringParam("orderType", orderType)
                    .putStringParam("payablePrice", payFinalPriceStr)
                    .putStringParam("paySourceId", source)
                    .build();
            JDRouter.build(context, routeUrl)
                    .callBackListener(new RouteFallbackWithExtras(context, routeUrl, orderId, orderTypeCode, orderType, payFinalPriceStr, source))
                    .open();
            // Records the router entry with the caller's class simple name as the page. It runs
            // after every router open() call, whatever open() does next.
            JDRouterMtaUtil.routerEnterMta(context, context.getClass().getSimpleName(), "JDCashierModule");
        } else {
            doCashierPay(context, orderId, orderTypeCode, orderType, payFinalPriceStr, source);

        }
    }

    public static void doCashierPay(Context context, String orderId, String orderTypeCode, String orderType,
                                    String payFinalPriceStr, String source) {
        // The pay JSON takes two empty strings for its middle arguments. Payment starts only when
        // the context is a BaseActivity; for any other context nothing happens. A JSONException is
        // printed and dropped.
        JDJSONObject json = null;
        try {
            json = PayUtils.generatePayJDJsonObject(orderId, orderTypeCode, orderType, payFinalPriceStr,
                    "", "", source);
            if (context instanceof BaseActivity) {
                PayUtils.doPay((BaseActivity) context, json, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Logistics trace. The router method is showTrace, and the local path is startLogistics with
     * the same orderId and fromPage.
     */
    public static void openTrace(Context context, String orderId, String fromPage) {
        if (JDRouterUtil.isRouterJump()) {
            if (Log.D) {
                Log.d("StartActivityUtils", "jumpToTraceByRouter -->> ");
            }
            String routeUrl = new JDRouterUrlBuilder()
                    .setModuleName("JDOrderModule")
                    .setMethodName("showTrace")
                    .putStringParam("orderId", orderId)
                    .putStringParam("fromPage", fromPage)
                    .build();

            JDRouter.build(context, routeUrl)
                    .callBackListener(new RouteFallbackTwo(context, routeUrl, orderId, fromPage))
                    .open();
            JDRouterMtaUtil.routerEnterMta(context, context.getClass().getSimpleName(), "JDOrderModule_showTrace");
        } else {
            startLogistics(context, orderId, fromPage);
        }
    }

    /**
     * Package-private local path for openTrace.
     */
    static void startLogistics(Context context, String orderId, String fromPage) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("fromPage", fromPage);
        DeepLinkOrderCenterHelper.startLogistics(context, bundle);
    }

    /**
     * Same flow as openTrace, but the router method is showMap and the local path is
     * startLogisticsPath.
     */
    public static void openLogisticsPath(Context context, String orderId, String fromPage) {
        if (JDRouterUtil.isRouterJump()) {
            if (Log.D) {
                Log.d("StartActivityUtils", "jumpToLogisticsPathByRouter -->> ");
            }
            String routeUrl = new JDRouterUrlBuilder()
                    .setModuleName("JDOrderModule")
                    .setMethodName("showMap")
                    .putStringParam("orderId", orderId)
                    .putStringParam("fromPage", fromPage)
                    .build();

            JDRouter.build(context, routeUrl)
                    .callBackListener(new RouteFallbackThree(context, routeUrl, orderId, fromPage))
                    .open();
            JDRouterMtaUtil.routerEnterMta(context, context.getClass().getSimpleName(), "JDOrderModule_showMap");
        } else {
            startLogisticsPath(context, orderId, fromPage);
        }
    }

    public static void startLogisticsPath(Context context, String orderId, String fromPage) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("fromPage", fromPage);
        DeepLinkOrderCenterHelper.startLogisticsPath(context, bundle);
    }

    /**
     * 打开网页
     */
    public static void openWebPage(Context context, String url) {
        // The target URL goes into a URLParamMap under the key "to". The map is wrapped in a
        // SerializableContainer and stored under "urlParamMap".
        URLParamMap paramMap = new URLParamMap();
        paramMap.put("to", url);

        Bundle bundle = new Bundle();
        SerializableContainer serContainer = new SerializableContainer();
        serContainer.setMap(paramMap);
        bundle.putSerializable("urlParamMap", serContainer);
        // urlAction is set to the same "to" key name that holds the URL in the map.
        bundle.putString("urlAction", "to");
        bundle.putBoolean("isShowMoreBtn", false);
        DeepLinkCommonHelper.startWebActivity(context, bundle, true);
    }

    /**
     * Changes the caller's bundle in place, so the bundle must not be null.
     */
    public static void openProductDetail(Context context, Bundle bundle, SourceEntity source) {
        if (context == null) {
            return;
        }
        // Adds source only when one is given.
        if (source != null) {
            bundle.putSerializable("source", source);
        }
        // Copies a non-empty clickUrl to targetUrl, replacing any targetUrl already there.
        // Example: clickUrl "u1" makes targetUrl "u1".
        if (!TextUtils.isEmpty(bundle.getString("clickUrl"))) {
            bundle.putString("targetUrl", bundle.getString("clickUrl"));
        }
        DeeplinkProductDetailHelper.startProductDetail(context, bundle);
    }

    /**
     * For-result variant of openCancelProgress. It returns at once on a null context and uses
     * request code 3 on both paths.
     */
    public static void openCancelProgressResult(Context context, String orderId, String fromPage) {
        if (context == null) {
            return;
        }
        int requestCode = 3;
        // Same showRefund route as openCancelProgress. Only the request code and the listener
        // class differ.
        if (JDRouterUtil.isRouterJump()) {
            if (Log.D) {
                Log.d("StartActivityUtils", "jumpToCancelProgressByRouter -->> ");
            }
            String routeUrl = new JDRouterUrlBuilder()
                    .setModuleName("JDOrderModule")
                    .setMethodName("showRefund")
                    .putStringParam("orderId", orderId)
                    .putStringParam("fromPage", fromPage)
                    .build();

            JDRouter.build(context, routeUrl)
                    .callBackListener(new RouteFallbackWithType(context, routeUrl, orderId, fromPage))
                    .requestCode(requestCode)
                    .open();
            JDRouterMtaUtil.routerEnterMta(context, context.getClass().getSimpleName(), "JDOrderModule_showRefund");
        } else {
            // The local path casts the context to BaseActivity inside
            // startCancelProgressForResult.
            startCancelProgressForResult(context, orderId, fromPage, requestCode);
        }
    }

    /**
     * Same route as openCancelProgressResult but not for a result, and without the null-context
     * check.
     */
    public static void openCancelProgress(Context context, String orderId, String fromPage) {
        if (JDRouterUtil.isRouterJump()) {//路由跳转
            if (Log.D) {
                Log.d("StartActivityUtils", "jumpToCancelProgressByRouter -->> ");
            }
            String routeUrl = new JDRouterUrlBuilder()
                    .setModuleName("JDOrderModule")
                    .setMethodName("showRefund")
                    .putStringParam("orderId", orderId)
                    .putStringParam("fromPage", fromPage)
                    .build();

            JDRouter.build(context, routeUrl)
                    .callBackListener(new RouteFallbackFour(context, routeUrl, orderId, fromPage))
                    .open();
            JDRouterMtaUtil.routerEnterMta(context, context.getClass().getSimpleName(), "JDOrderModule_showRefund");
        } else {//跳转本地
            startCancelProgress(context, orderId, fromPage);
        }
    }

    public static void startCancelProgress(Context context, String orderId, String fromPage) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("fromPage", fromPage);
        DeepLinkOrderCenterHelper.startCancelProgress(context, bundle);
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void startCancelProgressForResult(Context context, String orderId, String fromPage, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("fromPage", fromPage);
        DeepLinkOrderCenterHelper.startCancelProgressForResult((BaseActivity) context, bundle, requestCode);
    }

    /**
     * uiRunnable must be non-null. It runs synchronously before the web page is started.
     */
    public static void shareWebPage(Context context, String url, String sharUrl, Runnable uiRunnable) {
        uiRunnable.run();
        URLParamMap paramMap = new URLParamMap();
        paramMap.put("to", url);

        Bundle bundle = new Bundle();
        SerializableContainer serContainer = new SerializableContainer();
        serContainer.setMap(paramMap);
        bundle.putSerializable("urlParamMap", serContainer);
        bundle.putString("urlAction", "to");
        bundle.putBoolean("isShowMoreBtn", false);
        // Builds the same web bundle as openWebPage, plus share flags.
        bundle.putBoolean("isNeedShare", true);
        bundle.putBoolean("statusbar_always_transparent", false);
        ShareInfo shareInfo = new ShareInfo();
        // The shared link, sharUrl, goes into a ShareInfo that is separate from the page URL that
        // is shown.
        shareInfo.setUrl(sharUrl);
        bundle.putParcelable("shareInfo", shareInfo);
        DeepLinkCommonHelper.startWebActivity(context, bundle, true);
    }

    /**
     * Installation trace. The router method is showInstall, and the local path is
     * startInstallTrace with the same values.
     */
    public static void openInstallTrace(Context context, String orderId, String fromPage) {
        if (JDRouterUtil.isRouterJump()) {
            if (Log.D) {
                Log.d("StartActivityUtils", "jumpToInstallationTraceByRouter -->> ");
            }

            String routeUrl = new JDRouterUrlBuilder()
                    .setModuleName("JDOrderModule")
                    .setMethodName("showInstall")
                    .putStringParam("orderId", orderId)
                    .putStringParam("fromPage", fromPage)
                    .build();
            JDRouter.build(context, routeUrl)
                    .callBackListener(new RouteFallbackFive(context, routeUrl, orderId, fromPage))
                    .open();
            JDRouterMtaUtil.routerEnterMta(context, context.getClass().getSimpleName(), "JDOrderModule_showInstall");
        } else {
            startInstallTrace(context, orderId, fromPage);
        }
    }

    public static void startInstallTrace(Context context, String orderId, String fronPage) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("fromPage", fronPage);
        DeepLinkOrderCenterHelper.startInstallTrace(context, bundle);
    }

    /**
     * 打开快递员视频播放页，非WiFi时先弹窗提示
     */
    public static void openCourierVideo(Context context, String wareInfo, String videoCoverUrl, String videoUrl,
                                        boolean shareEnable, ShareInfo shareInfo, int position, String orderId, String videoId) {

        // Builds the event params as position_orderId_vid. Example: position 2, order "123" and
        // vid "v9" give "2_123_v9". A null shareInfo leaves the vid empty, giving "2_123_".
        StringBuilder builder = new StringBuilder();
        builder.append(position);
        builder.append("_");
        builder.append(orderId);
        builder.append("_");
        builder.append(shareInfo != null ? shareInfo.getVid() : "");
        String eventParam = builder.toString();
        Bundle bundle = new Bundle();
        bundle.putInt("play_type", 2);
        bundle.putString("cover_img_url", videoCoverUrl);
        bundle.putString("video_url", videoUrl);
        bundle.putInt("seek_to_point", 0);
        bundle.putParcelable("share_info", shareInfo);
        bundle.putBoolean("share_enable", shareEnable);
        bundle.putString("event_params", eventParam);
        bundle.putString("order_id", orderId);
        bundle.putString("video_id", videoId);
        bundle.putString("wareInfo_list", wareInfo);
        bundle.putInt("jump_from", 5);
        // Plays at once when on Wi-Fi, or when the "is_remind_none_wifi" preference is false. The
        // preference defaults to true, so an unset preference shows the reminder dialog off Wi-Fi.
        if (NetUtils.isWifi() || !CommonUtil.getJdSharedPreferences().getBoolean("is_remind_none_wifi", true)) {
            VideoPlayerDeepLinkHelper.startVideoPlayer(context, bundle);
            // The share-exposure event is tracked only when sharing is enabled.
            if (shareEnable) {
                MtaTracker.trackEvent(context, "Orderdetail_CourierVideoShareExpo_New", position + "_" + orderId + "_" + (shareInfo != null ? shareInfo.getVid() : ""));
            }
        } else {
            // The reminder-popup exposure event is tracked before the dialog is built, using the
            // same position_orderId_vid value.
            MtaTracker.trackEvent(context, "Orderdetail_VideoDataRemindPopupExpo_New", position + "_" + orderId + "_" + (shareInfo != null ? shareInfo.getVid() : ""));
            // 非WiFi提示弹窗
            final int[] flag = {0};
            final JDDialog dialog = new JDDialog(context);
            dialog.setContentView(R.layout.traffic_alert_dialog);
            dialog.messageView = (TextView) dialog.findViewById(R.id.jdlib_comment_video_dialog_message);
            dialog.messageView.setText(context.getString(R.string.un_video_un_wifi));
            // The dialog does not close on an outside touch, so the user must choose one of its
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.posButton = (Button) dialog.findViewById(R.id.jdlib_comment_video_dialog_pos_button);
            dialog.posButton.setText(context.getString(R.string.un_cancel));
            dialog.useCancelClickEvent(dialog.posButton);

            dialog.negButton = (Button) dialog.findViewById(R.id.jdlib_comment_video_dialog_neg_button);
            dialog.negButton.setText(context.getString(R.string.un_confirm));
            dialog.useCancelClickEvent(dialog.negButton);

            CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.jdlib_comment_video_dialog_checkbox);
            checkBox.setOnCheckedChangeListener(new CheckedFlagListener(flag));

            // negButton, which shows the confirm text, gets VideoRemindYesListener and the video
            // bundle. posButton, which shows the cancel text, gets VideoRemindNoListener with no
            // bundle. Both are set after useCancelClickEvent.
            dialog.negButton.setOnClickListener(new VideoRemindYesListener(dialog, checkBox, context, position, orderId, shareInfo, flag, bundle));
            dialog.posButton.setOnClickListener(new VideoRemindNoListener(dialog, context, position, orderId, shareInfo, flag));
            dialog.show();
        }
    }

    /**
     * 拨打电话
     */
    public static void dialPhone(Context context, String phoneNum) {
        // Opens the dialer with the number filled in (ACTION_DIAL) and places no call. An empty
        // number is ignored. Any exception, such as having no dialer app, is caught and dropped.
        try {
            if (!TextUtils.isEmpty(phoneNum)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNum));
                context.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Dispatches on newRedirectProtocol.type. "M" opens a web page, "Native" opens an order detail
     * page, and "openApp" goes through jumpWithOpenApp. Any other type, or a null params or
     * protocol, does nothing.
     */
    public static void jumpByProtocol(Context context, OrderDetailJumpParam params) {
        if (params == null || params.newRedirectProtocol == null) {
            return;
        }
        String protocolType = params.newRedirectProtocol.type;
        if ("M".equals(protocolType)) {//跳转至H5页面
            openWebPage(context, params.newRedirectProtocol.url);
        } else if ("Native".equals(protocolType)) {
            // A virtual order opens only when canGoToVirtualOrder is set, orderId is non-empty and
            // orderType is above 0.
            if (params.isVirtualOrder) {
                if (params.canGoToVirtualOrder) {
                    String orderId = params.orderId;
                    int orderType = params.orderType;
                    String protocolParam = params.newRedirectProtocol.param;
                    if (!TextUtils.isEmpty(orderId) && orderType > 0) {
                        try {
                            JSONObjectProxy proxyObj = null;
                            // The protocol param is parsed as JSON only when present; otherwise a
                            // null proxy is passed. A parse failure is caught and printed only
                            // when Log.E is on.
                            if (!TextUtils.isEmpty(protocolParam)) {
                                JSONObject object = new JSONObject(protocolParam);
                                proxyObj = new JSONObjectProxy(object);
                            }
                            // Nothing opens unless the context is a BaseActivity.
                            if (context != null && context instanceof BaseActivity) {
                                InvoiceLayoutClickListener.openVirtualOrderDetail((BaseActivity)context, orderId, orderType, proxyObj);
                            }
                        } catch (Exception e) {
                            if (Log.E) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                // A regular order goes to showDetail with isNew true. Both the router and the
                // local path use request code 0.
                String orderId = params.orderId;
                String testId = params.mTestId;
                String fromPage = params.mFromPage;
                //是否是路由跳转到订单详情
                if (JDRouterUtil.isRouterJump()) {//路由跳转
                    JDRouterUrlBuilder builder = new JDRouterUrlBuilder();
                    builder.setModuleName("JDOrderModule")
                            .setMethodName("showDetail")
                            .putStringParam("orderId", orderId)
                            .putBooleanParam("isNew", true);
                    String path = builder.build();
                    // RouteFallbackWithTags takes the path before the context, the reverse of the
                    // other listeners here.
                    JDRouter.build(context, path)
                            .callBackListener(new RouteFallbackWithTags(path, context, orderId, testId, fromPage))
                            .requestCode(0)
                            .open();
                    JDRouterMtaUtil.routerEnterMta(context, context.getClass().getSimpleName(), "JDOrderModule_showDetail");
                } else {//跳转本地
                    startOrderDetail(context, orderId, testId, fromPage);
                }
            }
        } else if ("openApp".equals(protocolType)) {
            jumpWithOpenApp(context, params.newRedirectProtocol.url);
        }
    }

    /**
     * traceId is stored under "testId" and fromPage under "function". The method does nothing when
     * orderId is empty or the context is not a BaseActivity.
     */
    public static void startOrderDetail(Context context, String orderId, String traceId, String fromPage) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNew", true);
        bundle.putString("function", fromPage);
        bundle.putString("testId", traceId);
        bundle.putString("orderId", orderId);

        if (context instanceof BaseActivity) {
            DeepLinkOrderCenterHelper.startOrderDetailForResult((BaseActivity) context, bundle, 0);
        }
    }

    /**
     * Share-order page. Without the router it falls back locally to openEvaluateEdit, which is not
     * for a result.
     */
    public static void openShareOrder(Context context, String orderId, String wareId) {
        if (JDRouterUtil.isRouterJump()) {
            String routeUrl = new JDRouterUrlBuilder()
                    .setModuleName("JDShareOrderModule")
                    .setMethodName("showShareOrder")
                    .putStringParam("orderId", orderId)
                    .putStringParam("wareId", wareId)
                    .putIntParam("business", 0)
                    .build();
            JDRouter.build(context, routeUrl)
                    .callBackListener(new RouteFallbackOne(context, routeUrl, orderId, wareId))
                    .open();
        } else {
            openEvaluateEdit(context, orderId, wareId);
        }
    }

    /**
     * Request code 11 is used on both paths, and commentType is sent as a router param as well as
     * in the local bundle.
     */
    public static void openShareOrderForResult(Context context, String orderId, String wareId, String commentType) {
        if (JDRouterUtil.isRouterJump()) {
            String routeUrl = new JDRouterUrlBuilder()
                    .setModuleName("JDShareOrderModule")
                    .setMethodName("showShareOrder")
                    .putStringParam("orderId", orderId)
                    .putStringParam("wareId", wareId)
                    .putIntParam("business", 0)
                    .putStringParam("commentType", commentType)
                    .build();
            JDRouter.build(context, routeUrl)
                    .callBackListener(new RouteFallbackWithCode(context, routeUrl, orderId, wareId, commentType))
                    .requestCode(11)
                    .open();
        } else {
            openEvaluateEditForResult(context, orderId, wareId, commentType, 11);
        }
    }

}
