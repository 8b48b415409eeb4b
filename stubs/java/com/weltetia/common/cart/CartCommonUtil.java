// Stand-in for the platform's cart-full handling: tells the user with a Toast.
package com.weltetia.common.cart;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.weltetia.common.entity.cart.methodEntity.CartAddFullEntity;
import com.weltetia.jdsdk.JdSdk;

public class CartCommonUtil {
    public static void cartFull(CartAddFullEntity entity) {
        Context context = entity.activity != null ? entity.activity : JdSdk.getInstance().getApplicationContext();
        String message = entity.cartResponse == null ? null : entity.cartResponse.getResultMsg();
        Toast.makeText(context, TextUtils.isEmpty(message) ? "购物车已满" : message, Toast.LENGTH_SHORT).show();
    }
}
