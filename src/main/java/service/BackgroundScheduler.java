/*
 * Queues runnables onto one worker thread, so they run one at a time in submission order.
 */
package service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs scheduled work, in order, on one background thread.
 */
public class BackgroundScheduler {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background-scheduler");
        // A daemon, so the worker thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public void schedule(Runnable runnable) {
        worker.execute(runnable);
    }
}
