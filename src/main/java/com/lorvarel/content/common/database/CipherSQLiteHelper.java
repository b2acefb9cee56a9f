package com.lorvarel.content.common.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens the encrypted database file. CipherDataBase creates its tables itself with
 * "create table if not exists" on every open, so there is nothing to create or migrate here.
 */
public class CipherSQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "teacher.db";
    private static final int DATABASE_VERSION = 1;

    public CipherSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
