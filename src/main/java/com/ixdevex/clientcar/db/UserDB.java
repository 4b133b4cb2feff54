/*
 * SQLite database file user.db at schema version 1. It has one table, with an integer id and a
 * JSON text column, which UserDBHelper reads and writes.
 */
package com.ixdevex.clientcar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The signed-in user, kept between starts. */
public class UserDB extends SQLiteOpenHelper {

    static final String TABLE = "user";

    public UserDB(Context context) {
        super(context, "user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making id the primary key lets UserDBHelper's CONFLICT_REPLACE insert overwrite row 1
        // instead of adding rows.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
