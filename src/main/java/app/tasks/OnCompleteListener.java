package app.tasks;

/** Listener notified when a {@link Task} completes. */
public interface OnCompleteListener<TResult> {
    /**
     * Receives the finished task; check isSuccessful before reading its result.
     */
    public abstract void onComplete(Task<TResult> task);
}
