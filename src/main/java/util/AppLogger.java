/*
 * Thin wrappers over android.util.Log. Several methods are aliases: log, debug and logDebug all
 * write at debug level, and error, logError, logException and logThrowable all write at error
 * level. The two-argument forms pass the Throwable to Log, which appends its stack trace.
 */
package util;

import android.util.Log;

/**
 * The app's log: every level writes to logcat under one tag.
 */
public final class AppLogger {
    /**
     * Filtering logcat by this tag shows every message these methods write.
     */
    private static final String TAG = "Launcher";

    private AppLogger() {}

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void logException(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void logThrowable(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
