/*
 * Turns the outcome of an add-to-cart request into feedback for the user. A result code of 1 hands
 * the response to cart-full handling, and 0 reports the new cart count through the callback. Any
 * other code shows the server message as a tip. Error strings that are not empty are also shown as
 * tips. The tip helper and the callback may both be null, and are then skipped.
 */
package com.jd.lib.ordercenter;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.core.delegate.tip.TipHelper;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.cart.CartCommonUtil;
import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.entity.cart.CartResponse;
import com.weltetia.common.entity.cart.methodEntity.CartAddFullEntity;

final class CartAddListener extends ShoppingBaseController.ShoppingMultiListener {

    final TipHelper helper;
    final Context context;
    final CartCountCallback cartCountCallback;

    CartAddListener(TipHelper helper, Context context, CartCountCallback cartCountCallback) {
        this.helper = helper;
        this.context = context;
        this.cartCountCallback = cartCountCallback;
    }

    public final void onReady() {
    }

    public final void onError(String error) {
        if (!TextUtils.isEmpty(error) && helper != null) {
            helper.showTip(context, error);
        }
    }

    @Override
    public final void onEnd(CartResponse cartResponse) {
        // The base listener handles the response first, and only then is it dispatched by result
        // code.
        super.onEnd(cartResponse);
        // Code 1 builds a CartAddFullEntity tagged with source "dingdan". It carries the activity
        // only when the context is a BaseActivity.
        if (cartResponse.getResultCode() == 1) {
            CartAddFullEntity fullEntity = new CartAddFullEntity();
            if (context instanceof BaseActivity) {
                fullEntity.activity = (BaseActivity) context;
            }
            fullEntity.cartResponse = cartResponse;
            fullEntity.source = "dingdan";
            CartCommonUtil.cartFull(fullEntity);
        } else if (cartResponse.getResultCode() == 0) {   //加车成功
            if (cartCountCallback != null) {
            	// The count taken from the response is passed as a string, so 5 becomes "5".
            	cartCountCallback.onCartCount(String.valueOf(ShoppingBaseController.getCartNum(cartResponse)));
            }
        } else {
            // Any other code, for example 2, shows getResultMsg with a style argument of 1.
            if (helper != null) {
                helper.showTip(context, cartResponse.getResultMsg(), 1);
            }
        }
    }
}
