// Stand-in for the platform's add-to-cart call parameters.
package com.weltetia.common.entity.cart.methodEntity;

import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.entity.cart.CartSkuSummary;
import com.weltetia.common.frame.IMyActivity;

import java.util.ArrayList;

public class CartAddUniformEntity {
    /** Show the add animation/effect. */
    public boolean isEffect;
    /** Tell the user (toast) about the result. */
    public boolean isNotify;
    /** The caller needs no full cart back. */
    public boolean isNoResponse;
    public ShoppingBaseController.ShoppingListener listener;
    public IMyActivity myActivity;
    public ArrayList<CartSkuSummary> skuList;
    public ArrayList packList;
}
