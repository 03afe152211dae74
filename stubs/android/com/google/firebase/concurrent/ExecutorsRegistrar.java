// Stand-in for Firebase's com.google.firebase.concurrent.ExecutorsRegistrar (not served by a public
// registry): the shared background, lite, blocking and main-thread executors.
package com.google.firebase.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.components.ComponentContainer;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
    private static final ExecutorService BACKGROUND = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    private static final ExecutorService LITE = Executors.newSingleThreadExecutor();
    private static final ExecutorService BLOCKING = Executors.newCachedThreadPool();

    public static ExecutorService backgroundExecutor(ComponentContainer container) {
        return BACKGROUND;
    }

    public static ExecutorService liteExecutor(ComponentContainer container) {
        return LITE;
    }

    public static ExecutorService blockingExecutor(ComponentContainer container) {
        return BLOCKING;
    }

    public static Executor uiExecutor(ComponentContainer container) {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
