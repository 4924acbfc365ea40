/*
 * Blocking and background helpers over TaskImpl. callInBackground runs a Callable on TaskRunner's
 * shared pool and hands back a task completed through a TaskCompletionSource. await blocks a
 * worker thread until a task finishes, then returns its result or throws.
 */
package app.tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

/** Static helper methods for working with {@link Task}. */
public final class Tasks {
    static {
        new taskimpl.LibraryInit();
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        // Refuses to block the main looper's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        if (task.isComplete()) {
            if (task.isSuccessful()) {
                return task.getResult();
            } else {
                // A failed task's exception is wrapped, so callers catch ExecutionException and
                // read its cause.
                throw new ExecutionException(task.getException());
            }
        } else {
            taskimpl.LibraryInit.Latch latch = new taskimpl.LibraryInit.Latch();
            // An unfinished task must be a TaskImpl; any other Task subclass fails this cast.
            taskimpl.TaskImpl<TResult> taskImpl = (taskimpl.TaskImpl<TResult>) task;
            TaskRunner taskRunner = TaskRunner.INSTANCE;
            taskImpl.addOnCompleteListener(new taskimpl.CountDownListener(taskRunner.mainExecutor, latch));
            taskImpl.addOnCompleteListener(new taskimpl.ExecutorCountDownListener(taskRunner.mainExecutor, latch));
            latch.countDownLatch.await();
            if (task.isSuccessful()) {
                return task.getResult();
            } else {
                throw new ExecutionException(task.getException());
            }
        }
    }

    public static taskimpl.TaskImpl callInBackground(Callable callable) {
        ThreadPoolExecutor executor = TaskRunner.INSTANCE.executor;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            // If the pool rejects the work, the returned task fails with that exception instead of
            // this call throwing.
            executor.execute(new taskimpl.CallableRunnable(taskCompletionSource, callable));
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
        return taskCompletionSource.task;
    }
}
