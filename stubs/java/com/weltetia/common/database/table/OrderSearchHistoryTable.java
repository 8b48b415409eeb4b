// Stand-in for the platform's order search history table (SQLite): newest word first, one row per word.
package com.weltetia.common.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.weltetia.common.database.LocalDatabase;
import com.weltetia.common.entity.show.OrderSearchHistory;

import java.util.ArrayList;

public class OrderSearchHistoryTable {
    public static synchronized void saveSearchHistory(String word) {
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(word.trim())) {
            return;
        }
        SQLiteDatabase db = LocalDatabase.get();
        ContentValues values = new ContentValues();
        values.put("word", word.trim());
        values.put("time", System.currentTimeMillis());
        db.insertWithOnConflict(LocalDatabase.TABLE_SEARCH_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static synchronized ArrayList<OrderSearchHistory> getAllSearchHistory() {
        ArrayList<OrderSearchHistory> list = new ArrayList<>();
        Cursor cursor = LocalDatabase.get().query(LocalDatabase.TABLE_SEARCH_HISTORY, new String[]{"word", "time"},
                null, null, null, null, "time DESC, rowid DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(new OrderSearchHistory(cursor.getString(0), cursor.getLong(1)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static synchronized void cleanSearchHistory() {
        deleteAllHistory();
    }

    public static synchronized void deleteAllHistory() {
        LocalDatabase.get().delete(LocalDatabase.TABLE_SEARCH_HISTORY, null, null);
    }
}
