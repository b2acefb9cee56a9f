// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper: SQLCipher's native library
// can't load on a JVM, so it hands on to android.database.sqlite.SQLiteOpenHelper. Nothing is
// encrypted; the password is checked on open (see SQLiteDatabase).
package net.sqlcipher.database;

import android.content.Context;

import java.io.File;

public abstract class SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final android.database.sqlite.SQLiteOpenHelper helper;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this.context = context;
        this.name = name;
        this.helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Opens (or creates) the database. An existing file opens only with its password, otherwise
     * SQLiteException; a new file takes password as its password.
     */
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        File file = name == null ? null : context.getDatabasePath(name);
        boolean existed = file != null && file.exists();
        if (existed && !SQLiteDatabase.isPassword(file, password)) {
            throw new SQLiteException("file is not a database: wrong password for " + name);
        }
        try {
            android.database.sqlite.SQLiteDatabase db = helper.getWritableDatabase();
            if (file != null && !existed) {
                SQLiteDatabase.savePassword(file, password);
            }
            return new SQLiteDatabase(db);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException("can't open " + name, e);
        }
    }
}
