package video.trim;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the trimmer's long work (trimming, thumbnail extraction) off the main thread.
 */
public final class BackgroundExecutor {
    public static final Executor executor = Executors.newCachedThreadPool();

    public static void execute(BackgroundTask task) {
        executor.execute(task);
    }

    public abstract static class BackgroundTask implements Runnable {
        public abstract void execute();

        @Override
        public void run() {
            execute();
        }
    }
}
