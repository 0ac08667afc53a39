package com.eltatix.businesscircle.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small shared pool for work that must stay off the main thread.
 */
public class ThreadUtil {
    private static final ThreadUtil INSTANCE = new ThreadUtil();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadUtil getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
