/*
 * Completes a TaskImpl from producer code: setResult and setException each set the outcome under
 * the task's lock, wake threads waiting on that lock, then notify listeners.
 */
package app.tasks;

/** A source for {@link Task}. */
public final class TaskCompletionSource<TResult> {
    public final taskimpl.TaskImpl<TResult> task = new taskimpl.TaskImpl<>();

    public final void setException(Exception e) {
        taskimpl.TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            // Only the first completion counts; any later setResult or setException call is
            // ignored.
            if (!task.done) {
                task.done = true;
                task.exception = e;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

    public final void setResult(TResult result) {
        taskimpl.TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            if (!task.done) {
                task.done = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
}
