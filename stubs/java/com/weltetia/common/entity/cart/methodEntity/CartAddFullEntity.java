// Stand-in for the platform's cart-full call parameters.
package com.weltetia.common.entity.cart.methodEntity;

import android.app.Activity;

import com.weltetia.common.entity.cart.CartResponse;

public class CartAddFullEntity {
    public Activity activity;
    public CartResponse cartResponse;
    public String source;
}
