package app.rx.operators;

/**
 * A consumer that requests an unbounded amount of elements from a Subscription.
 */
public enum UnboundedRequester implements m9.b_2 {
    INSTANCE;

    @Override
    public final void accept(Object o) throws Throwable {
        ((ic.b_2) o).g(Long.MAX_VALUE);
    }
}
