// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException (unchecked), thrown here when a
// database can't be opened, e.g. with the wrong password.
package net.sqlcipher.database;

public class SQLiteException extends RuntimeException {
    public SQLiteException(String message) {
        super(message);
    }

    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
