/*
 * Holds one process-wide executor, reached through the static instance or getInstance. The cached
 * pool runs each task on an idle thread or a new one, and never queues it behind long-running
 * tasks.
 */
package com.bratetra.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局线程池。
 * Called from Kotlin both as getInstance() and as instance. Several submitted tasks never end
 * (receive loops, heartbeats, recorders, stream pushes), so the pool grows as needed instead of
 * queueing; its threads are daemons so those loops do not keep the process alive.
 */
public final class GlobalThreadPools {

    public static final GlobalThreadPools instance = new GlobalThreadPools();

    private final AtomicInteger threadCount = new AtomicInteger();

    /**
     * The factory is called once per new thread.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        // The counter only grows, so names such as GlobalThreadPools-3 stay unique even after idle
        // threads end.
        Thread thread = new Thread(runnable, "GlobalThreadPools-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private GlobalThreadPools() {
    }

    public static GlobalThreadPools getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
