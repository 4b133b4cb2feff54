/*
 * Keeps the user as Gson JSON in row 1 of UserDB's table. saveOrUpdate writes that row, getUser
 * parses it back into a LoginBean, and clear empties the table. Each call opens its own database
 * and closes it before returning.
 */
package com.ixdevex.clientcar.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ixdevex.clientcar.bean.LoginBean;

public class UserDBHelper {

    private final UserDB userDB;

    public UserDBHelper(UserDB userDB) {
        this.userDB = userDB;
    }

    public void saveOrUpdate(LoginBean user) {
        ContentValues values = new ContentValues();
        // Using the fixed id 1 makes every save target the same row that getUser reads.
        values.put("id", 1);
        values.put("json", new Gson().toJson(user));
        SQLiteDatabase db = userDB.getWritableDatabase();
        // When row 1 already exists it is replaced, so repeated saves leave a single row.
        db.insertWithOnConflict(UserDB.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /** The saved user, or null when none is saved. */
    public LoginBean getUser() {
        SQLiteDatabase db = userDB.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT json FROM " + UserDB.TABLE + " WHERE id = ?", new String[]{"1"});
        // With no row it returns null, which App keeps as the signed-out state.
        LoginBean user = cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), LoginBean.class) : null;
        cursor.close();
        db.close();
        return user;
    }

    public void clear() {
        SQLiteDatabase db = userDB.getWritableDatabase();
        // The null where-clause deletes every row in the table, not only id 1.
        db.delete(UserDB.TABLE, null, null);
        db.close();
    }
}
