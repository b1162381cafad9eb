package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the UI thread on one shared pool.
 */
public final class ThreadUtils {
    /**
     * A cached pool starts a new thread when none is idle and reuses idle ones, so a task never
     * waits behind another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtils() {}

    public static void runInBackground(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
