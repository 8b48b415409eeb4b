// Stand-in for the platform's local database: one SQLite file holding the cart and the order search history.
package com.weltetia.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weltetia.jdsdk.JdSdk;

public class LocalDatabase extends SQLiteOpenHelper {
    public static final String TABLE_CART = "cart";
    public static final String TABLE_SEARCH_HISTORY = "order_search_history";
    private static LocalDatabase instance;
    private static Context owner;

    private LocalDatabase(Context context) {
        super(context, "jd_local.db", null, 1);
    }

    public static synchronized SQLiteDatabase get() {
        Context context = JdSdk.getInstance().getApplicationContext();
        if (instance == null || owner != context) {
            instance = new LocalDatabase(context);
            owner = context;
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CART + " (sku_id TEXT PRIMARY KEY, num INTEGER NOT NULL DEFAULT 0,"
                + " name TEXT, image TEXT, jd_price TEXT, source TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SEARCH_HISTORY + " (word TEXT PRIMARY KEY, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
