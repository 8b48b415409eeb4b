/*
 * Receives the result of the add-to-cart request that OrderHelper.addProductsToCart starts, and
 * reacts according to the result code. Code 1 passes the response to CartCommonUtil.cartFull and
 * sends a statistics event chosen by from. Code 0 with info present saves the products to the
 * local cart table on a background CartInsertTask and opens the shopping cart. Any other code
 * reports the server message through the MtaReporter. The fields hold the request context, which
 * CartInsertTask reads back.
 */
package com.jd.lib.ordercenter.core.helper;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.cart.CartCommonUtil;
import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.entity.cart.CartResponse;
import com.weltetia.common.entity.cart.methodEntity.CartAddFullEntity;
import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;

final class BuyAgainCartListener implements ShoppingBaseController.ShoppingListener {

    /**
     * May be null; every report call checks it first.
     */
    final MtaReporter callback;
    final Context context;
    /**
     * Chooses which statistics event code 1 sends: 1, 2 and 3 each map to their own event id, and
     * any other value sends none.
     */
    final int from;
    /**
     * Raw list that CartInsertTask casts to Product elements; only null entries are skipped there.
     */
    final ArrayList products;
    final SourceEntity sourceEntity;

    BuyAgainCartListener(MtaReporter callback, Context context, int from, ArrayList products, SourceEntity sourceEntity) {
        this.callback = callback;
        this.context = context;
        this.from = from;
        this.products = products;
        this.sourceEntity = sourceEntity;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onError(String msg) {
        // An empty message is only logged, never reported.
        if (Log.I) {
            Log.i("addToShoppingCartBuyAgain", "onError-->" + msg);
        }
        if (!TextUtils.isEmpty(msg) && callback != null) {
            callback.reportCount(context, msg, 1);
        }
    }

    @Override
    public final void onEnd(CartResponse response) {
        if (response.getResultCode() == 1) {
            CartAddFullEntity cartAddFullEntity = new CartAddFullEntity();
            // Only a BaseActivity context is passed on; for any other context the activity field
            // stays unset.
            if (context instanceof BaseActivity) {
                cartAddFullEntity.activity = (BaseActivity) context;
            }
            cartAddFullEntity.cartResponse = response;
            cartAddFullEntity.source = "dingdan";
            CartCommonUtil.cartFull(cartAddFullEntity);
            if (from == 1) {
                OrderHelper.sendClickData(context, "Orderdetail_BuyAgainCartFull", "", "", "OrderCenter_Detail");
            } else if (from == 2) {
                MtaStats.sendExposure(context, 0, "OrderList_BuyAgainCartFull");
            } else if (from == 3) {
                MtaStats.sendExposure(context, 6, "OrderListSearch_BuyAgainCartFull");
            }
        } else if (response.getResultCode() == 0) {
            if (response.getInfo() != null) {
                // The insert runs on a new thread while the cart screen opens right away, so the
                // screen may appear before the insert finishes.
                new Thread(new CartInsertTask(this)).start();
                DeepLinkCommonHelper.startShoppingCartActivity(context, null, true);
            }
        } else {
            if (callback != null) {
                callback.reportCount(context, response.getResultMsg(), 1);
            }
        }
    }
}
