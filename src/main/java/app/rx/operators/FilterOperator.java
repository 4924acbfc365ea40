/*
 * Filters a stream by a predicate, choosing a wrapper at subscription: g subscribes to source a
 * FilterConditionalSubscriber when the downstream is a z9.a_2, otherwise a FilterSubscriber. Both
 * wrappers run the predicate inside i, with e passing values through i, and both drain the queue c
 * through the same predicate in poll.
 */
package app.rx.operators;

import z9.g_2;

/**
 * Predicate.test is used to determine whether to filter out upstream values.
 *
 * @param <T> the type of the value
 */
public final class FilterOperator<T> extends UpstreamOperator<T, T> {

    public final m9.d_2<? super T> predicate;

    public FilterOperator(ba.a_2 p, o9.a_2.b_2 predicate) {
        super(p);
        this.predicate = predicate;
    }

    @Override
    public final void g(ic.a_2<? super T> s) {
        if (s instanceof z9.a_2) {
            source.f(new FilterConditionalSubscriber<>((z9.a_2) s, predicate));
        } else {
            source.f(new FilterSubscriber<>(s, predicate));
        }
    }

    public static final class FilterSubscriber<T> extends v9.b_2<T, T>
            implements z9.a_2<T> {

        public final m9.d_2<? super T> predicate;

        public FilterSubscriber(ic.a_2<? super T> actual, m9.d_2<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public final void e(T t) {
            // A rejected value causes one b.g(1) call; a passed value, or one whose predicate
            // threw, causes none.
            if (!i(t)) {
                b.g(1);
            }
        }

        @Override
        public final boolean i(T t) {
            // Once d is set, values are ignored and reported as not accepted.
            if (d) {
                return false;
            }

            boolean test;
            try {
                test= predicate.test(t);
            } catch (Throwable e) {
                b2.b_2.y0(e);
                b.cancel();
                onError(e);
                return true;
            }
            if(test)
                a.e(t);
            return test;
        }

        @Override
        public final int h() {
            return 0;
        }

        @Override
        public final T poll() throws Throwable {
            g_2 qs = c;
            m9.d_2<? super T> predicate = this.predicate;

            // Values failing the predicate are skipped in a loop; a null from the queue means it
            // is empty and is returned. A throwing predicate here is not caught and reaches the
            // caller.
            for (; ; ) {
                T v = (T) qs.poll();
                if (v == null) {
                    return null;
                }
                if (predicate.test(v)) {
                    return v;
                }
            }
        }
    }

    public static final class FilterConditionalSubscriber<T> extends v9.a_2<T, T> {

        public final m9.d_2<? super T> predicate;

        public FilterConditionalSubscriber(z9.a_2<? super T> actual, m9.d_2<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public final void e(T t) {
            if (!i(t)) {
                b.g(1);
            }
        }

        @Override
        public final boolean i(T t) {
            if (d) {
                return false;
            }
            boolean test;
            try {
                test=predicate.test(t);
            } catch (Throwable e) {
                b2.b_2.y0(e);
                b.cancel();
                onError(e);
                return true;
            }
            // && short-circuits, so a.i sees only values that passed; false from either the
            // predicate or a.i makes e call b.g(1).
            return test&& a.i(t);
        }

        @Override
        public final int h() {
            return 0;
        }

        @Override
        public final T poll() throws Throwable {
            g_2 qs = c;
            m9.d_2<? super T> predicate = this.predicate;

            for (; ; ) {
                T v = (T) qs.poll();
                if (v == null) {
                    return null;
                }
                if (predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
