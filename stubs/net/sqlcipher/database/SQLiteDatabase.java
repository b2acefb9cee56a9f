// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: SQLCipher's native library can't
// load on a JVM, so each call hands on to android.database.sqlite.SQLiteDatabase. NOTHING IS
// ENCRYPTED: the file is plain SQLite. The password is only checked when the file is opened (see
// SQLiteOpenHelper), so a wrong password fails as it would with the real library.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;

import net.sqlcipher.Cursor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SQLiteDatabase {
    /** Only a parameter type of SQLiteOpenHelper's constructor here. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** SQLCipher loads its native library here; plain SQLite needs nothing loaded. */
    public static void loadLibs(Context context) {
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return new Cursor(db.rawQuery(sql, selectionArgs));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    /** From now on the file opens only with password (nothing is re-encrypted). */
    public void changePassword(String password) {
        savePassword(new File(db.getPath()), password);
    }

    // The password of a file is kept as its SHA-256 in "<file>-key"; no such file means "".

    static boolean isPassword(File database, String password) {
        File key = keyFile(database);
        try {
            String kept = key.exists() ? new String(Files.readAllBytes(key.toPath()), StandardCharsets.UTF_8) : "";
            return kept.equals(digest(password));
        } catch (IOException e) {
            throw new SQLiteException("can't read " + key, e);
        }
    }

    static void savePassword(File database, String password) {
        File key = keyFile(database);
        try {
            if (password == null || password.isEmpty()) {
                Files.deleteIfExists(key.toPath());
            } else {
                Files.write(key.toPath(), digest(password).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new SQLiteException("can't write " + key, e);
        }
    }

    private static File keyFile(File database) {
        return new File(database.getPath() + "-key");
    }

    private static String digest(String password) {
        if (password == null || password.isEmpty()) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
