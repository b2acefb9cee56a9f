// Stand-in for SQLCipher's cursor (net.sqlcipher.Cursor): SQLCipher's native library can't load
// on a JVM. Wraps the android.database.Cursor of the plain SQLite query it hands on to.
package net.sqlcipher;

import android.database.CursorWrapper;

public class Cursor extends CursorWrapper {
    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
