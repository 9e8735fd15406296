/*
 * Lazily creates one shared TaskExecutor that owns a single-thread executor, so every task passed
 * to execute runs on that one worker in the order it was submitted and never alongside another.
 */
package app.ad.report;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the reports one after another on one background thread.
 */
public final class TaskExecutor {

    public volatile static TaskExecutor instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
