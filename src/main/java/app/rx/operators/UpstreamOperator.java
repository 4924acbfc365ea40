package app.rx.operators;

import java.util.Objects;

/**
 * Base class for operators that wrap an upstream source.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public abstract class UpstreamOperator<T, R> extends j9.b_2<R> {

    public final j9.b_2<T> source;

    public UpstreamOperator(j9.b_2<T> source) {
        // Rejects a null source at construction, so subclasses never need to check it.
        this.source = Objects.requireNonNull(source, "source is null");
    }

}
