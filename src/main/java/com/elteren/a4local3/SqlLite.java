/*
 * Opens local4.db at version 1, which has three single-column text tables for saved fees, the
 * chosen language and a feedback value. On a version change, all three tables are dropped and
 * recreated, so their rows are lost.
 */
package com.elteren.a4local3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlLite extends SQLiteOpenHelper {
    public SqlLite(Context context) {
        super(context, "local4.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The column is text; MainActivity stores fees as doubles and reads them back with
        // getDouble, which converts the stored value.
        sqLiteDatabase.execSQL("create table taxiFee(fee text)");
        sqLiteDatabase.execSQL("create table feedback(value text)");
        sqLiteDatabase.execSQL("create table taxiLang(language text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("drop table if exists taxiFee");
        sqLiteDatabase.execSQL("drop table if exists taxiLang");
        sqLiteDatabase.execSQL("drop table if exists feedback");
        onCreate(sqLiteDatabase);
    }


}
