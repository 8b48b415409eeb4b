/*
 * Static navigation entry points that forward unchanged to OrderJumpHelper. Several only rename
 * the target, for example openOrderTrack to openTrace, openCancelProcess to openCancelProgress and
 * openBulkMerchandise to openInstallTrace.
 */
package com.jd.lib.ordercenter.core.util;

import android.content.Context;
import android.os.Bundle;

import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.weltetia.common.entity.SourceEntity;

/**
 * 页面跳转（同 OrderJumpHelper）
 */
public class JumpUtils {

    private JumpUtils() {
    }

    /**
     * bundle and source are passed as given; no defaults are filled in here.
     */
    public static void openProductDetail(Context context, Bundle bundle, SourceEntity source) {
        OrderJumpHelper.openProductDetail(context, bundle, source);
    }

    /**
     * No null or empty check on url is made before forwarding.
     */
    public static void openUrl(Context context, String url) {
        OrderJumpHelper.jumpByUri(context, url);
    }

    /** 评价页，返回时带 requestCode */
    public static void openComment(Context context, String orderId, int requestCode) {
        OrderJumpHelper.openEvaluateForResult(context, orderId, requestCode);
    }

    /** 打开 url、分享 shareUrl；onOpen 先执行 */
    public static void openProductWithShare(Context context, String url, String shareUrl, Runnable onOpen) {
        OrderJumpHelper.shareWebPage(context, url, shareUrl, onOpen);
    }

    /**
     * fromPage is passed through unchanged, as in openCancelProcess and openBulkMerchandise.
     */
    public static void openOrderTrack(Context context, String orderId, String fromPage) {
        OrderJumpHelper.openTrace(context, orderId, fromPage);
    }

    /**
     * venderId comes before shopId; swapping them still compiles because both are Strings.
     */
    public static void openShop(Context context, String venderId, String shopId) {
        OrderJumpHelper.openShop(context, venderId, shopId);
    }

    public static void openCancelProcess(Context context, String orderId, String fromPage) {
        OrderJumpHelper.openCancelProgress(context, orderId, fromPage);
    }

    /** 大件商品（安装）进度 */
    public static void openBulkMerchandise(Context context, String orderId, String fromPage) {
        OrderJumpHelper.openInstallTrace(context, orderId, fromPage);
    }
}
