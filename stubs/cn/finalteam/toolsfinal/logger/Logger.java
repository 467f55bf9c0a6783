// Stand-in for cn.finalteam.toolsfinal.logger.Logger (ToolsFinal library): a shared logger whose
// e(String) writes to android.util.Log.
package cn.finalteam.toolsfinal.logger;

import android.util.Log;

public final class Logger {
    private static final Logger DEFAULT = new Logger();

    private Logger() {
    }

    public static Logger getDefaultLogger() {
        return DEFAULT;
    }

    public void e(String message) {
        Log.e("Logger", String.valueOf(message));
    }
}
