/*
 * A process-wide SQLite helper over pd_sdk.db, version 1, whose one table keeps a row per account
 * with its token, user id, login type, account type and login time. init must run before
 * getInstance returns anything but null, and login then writes or replaces the row keyed on the
 * account.
 */
package com.obvanix.pd.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地账号数据库
 */
public class PDDBManager extends SQLiteOpenHelper {

    public static final String TABLE_ACCOUNT = "pd_account";

    private static PDDBManager sInstance;

    private PDDBManager(Context context) {
        super(context, "pd_sdk.db", null, 1);
    }

    public static void init(Context context) {
        // Calling init again closes the earlier helper first, so only one stays open.
        if (sInstance != null) {
            sInstance.close();
        }
        // The application context is kept, so the static helper does not hold on to an activity.
        sInstance = new PDDBManager(context.getApplicationContext());
    }

    /**
     * Null until the SDK is initialised.
     */
    public static PDDBManager getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_ACCOUNT + " (account TEXT PRIMARY KEY, token TEXT, userid TEXT,"
                + " login_type TEXT, acc_type TEXT, login_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the account, replacing an earlier row of the same account.
     */
    public void login(String account, String token, String userid, String loginType, String accType) {
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("token", token);
        values.put("userid", userid);
        values.put("login_type", loginType);
        values.put("acc_type", accType);
        values.put("login_time", System.currentTimeMillis());
        // account is the primary key, so CONFLICT_REPLACE swaps an earlier row of the same account
        // for the new one with a fresh login_time.
        getWritableDatabase().insertWithOnConflict(TABLE_ACCOUNT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
