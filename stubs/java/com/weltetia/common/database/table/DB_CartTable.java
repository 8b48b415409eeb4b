// Stand-in for the platform's local cart table (SQLite): keeps each product's name, image, price and source.
package com.weltetia.common.database.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.weltetia.common.database.LocalDatabase;
import com.weltetia.common.entity.Product;

public class DB_CartTable {
    /** Writes the product's details; a product not yet in the cart is added with its own quantity. */
    public static synchronized void insertSingletonCart(Product product) {
        if (product == null || product.getId() == null) {
            return;
        }
        SQLiteDatabase db = LocalDatabase.get();
        String skuId = String.valueOf(product.getId());
        ContentValues values = new ContentValues();
        values.put("name", product.getName());
        values.put("image", product.getImageUrl());
        values.put("jd_price", product.getJdPrice());
        values.put("source", product.getSourceEntity() == null ? null : product.getSourceEntity().toString());
        if (db.update(LocalDatabase.TABLE_CART, values, "sku_id = ?", new String[]{skuId}) == 0) {
            values.put("sku_id", skuId);
            values.put("num", Math.max(product.getNum(), 1));
            db.insert(LocalDatabase.TABLE_CART, null, values);
        }
    }
}
