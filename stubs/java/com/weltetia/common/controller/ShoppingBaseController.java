// Stand-in for the platform's cart controller: adds skus to the local cart (SQLite, see LocalDatabase) and answers
// the listener on the main thread; a cart holding more than "ordercenter.cart.max" (default 100) kinds is full.
package com.weltetia.common.controller;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.database.LocalDatabase;
import com.weltetia.common.entity.Product;
import com.weltetia.common.entity.cart.CartResponse;
import com.weltetia.common.entity.cart.CartSkuSummary;
import com.weltetia.common.entity.cart.methodEntity.CartAddUniformEntity;

import java.util.ArrayList;

public class ShoppingBaseController {

    public interface ShoppingListener {
        void onReady();

        void onEnd(CartResponse response);

        void onError(String error);
    }

    public static class ShoppingMultiListener implements ShoppingListener {
        @Override
        public void onReady() {
        }

        @Override
        public void onEnd(CartResponse response) {
        }

        @Override
        public void onError(String error) {
        }
    }

    public static void addCartUniform(CartAddUniformEntity entity) {
        add(entity.skuList, entity.listener);
    }

    /** products: details of the skus (may be empty); the flags (effect, notify, no response) do not change the add. */
    public static void addMultiProductToCart(Activity activity, ArrayList<CartSkuSummary> skuList,
                                             ArrayList<Product> products, ShoppingListener listener,
                                             boolean isEffect, boolean isNotify, boolean isNoResponse) {
        add(skuList, listener);
    }

    /** The number of items in the cart. */
    public static synchronized int getProductCount() {
        Cursor cursor = LocalDatabase.get().rawQuery("SELECT TOTAL(num) FROM " + LocalDatabase.TABLE_CART, null);
        try {
            return cursor.moveToFirst() ? (int) cursor.getDouble(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The number of items in the cart after the call that gave this answer. */
    public static int getCartNum(CartResponse response) {
        return response == null || response.getInfo() == null ? 0 : response.getInfo().optInt("cartNum");
    }

    private static void add(final ArrayList<CartSkuSummary> skuList, final ShoppingListener listener) {
        final CartResponse response = store(skuList);
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReady();
                if (response == null) {
                    listener.onError("no sku to add");
                } else {
                    listener.onEnd(response);
                }
            }
        });
    }

    private static synchronized CartResponse store(ArrayList<CartSkuSummary> skuList) {
        if (skuList == null || skuList.isEmpty()) {
            return null;
        }
        SQLiteDatabase db = LocalDatabase.get();
        int max = Integer.parseInt(System.getProperty("ordercenter.cart.max", "100"));
        int kinds = 0;
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + LocalDatabase.TABLE_CART, null);
        try {
            if (cursor.moveToFirst()) {
                kinds = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        db.beginTransaction();
        try {
            for (CartSkuSummary sku : skuList) {
                String[] id = new String[]{sku.getSkuId()};
                db.execSQL("UPDATE " + LocalDatabase.TABLE_CART + " SET num = num + ? WHERE sku_id = ?",
                        new Object[]{sku.getNum(), sku.getSkuId()});
                Cursor existing = db.rawQuery("SELECT 1 FROM " + LocalDatabase.TABLE_CART + " WHERE sku_id = ?", id);
                boolean present = existing.moveToFirst();
                existing.close();
                if (!present) {
                    if (kinds >= max) {
                        return new CartResponse(1, "购物车已满", null);
                    }
                    db.execSQL("INSERT INTO " + LocalDatabase.TABLE_CART + " (sku_id, num) VALUES (?, ?)",
                            new Object[]{sku.getSkuId(), sku.getNum()});
                    kinds++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        JDJSONObject info = new JDJSONObject();
        info.put("cartNum", getProductCount());
        return new CartResponse(0, "", info);
    }
}
