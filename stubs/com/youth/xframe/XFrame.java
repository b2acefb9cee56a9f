// Stand-in for XFrame (com.youth.xframe.XFrame), which no registry serves.
// Written from the project's callers; only the members the project uses.
package com.youth.xframe;

import com.youth.xframe.utils.log.XLog;
import com.youth.xframe.utils.log.XLogConfig;

public final class XFrame {
    private XFrame() {
    }

    /** The settings of {@link XLog}. */
    public static XLogConfig initXLog() {
        return XLog.config();
    }
}
