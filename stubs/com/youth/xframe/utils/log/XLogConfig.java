// Stand-in for XFrame's log settings (com.youth.xframe.utils.log.XLogConfig), which no registry
// serves. Written from the project's callers; only the members the project uses.
package com.youth.xframe.utils.log;

public final class XLogConfig {
    private volatile boolean debug = true;

    XLogConfig() {
    }

    /** XLog writes only while debug is on (the default). */
    public XLogConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    boolean isDebug() {
        return debug;
    }
}
