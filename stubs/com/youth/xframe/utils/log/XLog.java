// Stand-in for XFrame's logger (com.youth.xframe.utils.log.XLog), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.youth.xframe.utils.log;

import android.util.Log;

public final class XLog {
    private static final String TAG = "XLog";
    private static final XLogConfig CONFIG = new XLogConfig();

    private XLog() {
    }

    public static XLogConfig config() {
        return CONFIG;
    }

    /** Logs a warning through android.util.Log; with params, msg is a String.format pattern. */
    public static void w(String msg, Object... params) {
        if (CONFIG.isDebug()) {
            Log.w(TAG, params.length == 0 ? msg : String.format(msg, params));
        }
    }
}
