/*
 * Opens order.db at version 1, with one text-column feedback table that MainActivity uses as a
 * cycling counter. An upgrade drops and recreates the table, which empties it.
 */
package com.elteren.a4local3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlOrder extends SQLiteOpenHelper {
    public SqlOrder(Context context) {
        super(context, "order.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table feedback(value text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("drop table if exists feedback");
        onCreate(sqLiteDatabase);
    }


}
