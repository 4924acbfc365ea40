/*
 * Holds shared executors: a background thread pool built here and the main-thread executor taken
 * from TaskExecutors.DEFAULT.
 */
package app.tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Provides access to task executors */
public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();
    public final ThreadPoolExecutor executor;
    public final taskimpl.TaskExecutors.MainThreadExecutor mainExecutor;

    public TaskRunner() {
        taskimpl.TaskExecutors taskExecutors = taskimpl.TaskExecutors.DEFAULT;

        // The queue is unbounded, so extra work waits there instead of adding threads beyond the
        // core size.
        ThreadPoolExecutor newTaskPoolExecutor = new ThreadPoolExecutor(taskimpl.TaskExecutors.CORE_POOL_SIZE, taskimpl.TaskExecutors.MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Core threads also end after the one-second idle time, so an idle pool holds no threads.
        newTaskPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = newTaskPoolExecutor;

        this.mainExecutor = taskimpl.TaskExecutors.DEFAULT.mainThread;
    }
}
