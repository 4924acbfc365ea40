/*
 * Abstract read-only view of an asynchronous operation: completion, success, result and failure
 * exception.
 */
package app.tasks;

/** Represents an asynchronous operation. */
public abstract class Task<TResult> {
    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
