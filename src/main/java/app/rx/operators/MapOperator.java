/*
 * Transforms every upstream value with a mapper function. g subscribes to source a
 * MapConditionalSubscriber when the downstream is a z9.a_2, otherwise a MapSubscriber. Both apply
 * the mapper in e and poll, the conditional one also in i, and each rejects null results; h just
 * returns b().
 */
package app.rx.operators;

import java.util.Objects;

/**
 * Applies a mapper function to each value of the upstream.
 *
 * @param <T> the source value type
 * @param <U> the result value type
 */
public final class MapOperator<T, U> extends UpstreamOperator<T, U> {

    public final m9.c<? super T, ? extends U> mapper;

    public MapOperator(FilterOperator fd, o9.a_2.a_3 c) {
        super(fd);
        this.mapper = c;
    }

    @Override
    public final void g(ic.a_2<? super U> s) {
        if (s instanceof z9.a_2) {
            source.f(new MapConditionalSubscriber<>((z9.a_2) s, mapper));
        } else {
           source.f(new MapSubscriber<>(s, mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends v9.b_2<T, U> {

        public final m9.c<? super T, ? extends U> mapper;

        public MapSubscriber(ic.a_2<? super U> actual, m9.c<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public final void e(T t) {
            // Once d is set, values are dropped without calling the mapper.
            if (d) {
                return;
            }

            U v;

            try {
                // requireNonNull turns a null result into a NullPointerException, handled like any
                // mapper failure: b is cancelled, the error goes to onError and nothing reaches a.
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                b2.b_2.y0(ex);
                b.cancel();
                onError(ex);
                return;
            }

            a.e(v);
        }

        @Override
        public final int h() {
            return b();
        }

        @Override
        public final U poll() throws Throwable {
            T t = c.poll();
            // A null from the queue means empty and is returned without calling the mapper; mapper
            // failures here are not caught and reach the caller.
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }

    public static final class MapConditionalSubscriber<T, U> extends v9.a_2<T, U> {

        public final m9.c<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(z9.a_2<? super U> actual, m9.c<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public final void e(T t) {
            if (d) {
                return;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                b2.b_2.y0(ex);
                b.cancel();
                onError(ex);
                return;
            }

            a.e(v);
        }

        @Override
        public final boolean i(T t) {
            // i answers true when d is set or the mapper fails, and otherwise returns what a.i
            // says for the mapped value.
            if (d) {
                return true;
            }

            U v;

            try {
                v = Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                b2.b_2.y0(ex);
                b.cancel();
                onError(ex);
                return true;
            }

            return a.i(v);
        }

        @Override
        public final int h() {
            return b();
        }

        @Override
        public final U poll() throws Throwable {
            T t = c.poll();
            return t != null ? Objects.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
