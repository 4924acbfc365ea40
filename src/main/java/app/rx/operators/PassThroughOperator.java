/*
 * Wraps each downstream in a PassThroughSubscriber that forwards every call unchanged between
 * source and downstream.
 */
package app.rx.operators;

/**
 * Relays all signals of the source and drops both references once terminated or cancelled.
 */
public final class PassThroughOperator<T> extends UpstreamOperator<T, T> {

    public PassThroughOperator(j9.b_2<T> source) {
        super(source);
    }

    @Override
    public final void g(ic.a_2<? super T> downstream) {
        PassThroughSubscriber<T> passThroughSubscriber = new PassThroughSubscriber<>(downstream);
        source.f(passThroughSubscriber);
    }

    public static final class PassThroughSubscriber<T> implements j9.c<T>, ic.b_2 {
        public ic.a_2<? super T> downstream;
        public ic.b_2 upstream;

        public PassThroughSubscriber(ic.a_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void a() {
            // The downstream is saved locally before both fields are replaced with
            // x9.b_2.INSTANCE, so this final call still reaches it while the wrapper keeps no
            // reference afterwards.
            ic.a_2<? super T> subscriber = downstream;
            x9.b_2 empty = x9.b_2.INSTANCE;
            downstream = empty;
            upstream = empty;
            subscriber.a();
        }

        @Override
        public final void c(ic.b_2 s) {
            // s is stored and this wrapper handed downstream only when w9.b_2.d accepts the
            // current upstream and s.
            if (w9.b_2.d(upstream, s)) {
                upstream = s;
                downstream.c(this);
            }
        }

        @Override
        public final void cancel() {
            // upstream is captured first so cancel reaches the real upstream after the fields are
            // replaced.
            ic.b_2 s = upstream;
            x9.b_2 empty = x9.b_2.INSTANCE;
            upstream = empty;
            downstream = empty;
            s.cancel();
        }

        @Override
        public final void e(T t) {
            downstream.e(t);
        }

        @Override
        public final void g(long n) {
            upstream.g(n);
        }

        @Override
        public final void onError(Throwable e) {
            ic.a_2<? super T> subscriber = downstream;
            x9.b_2 empty = x9.b_2.INSTANCE;
            upstream = empty;
            downstream = empty;
            subscriber.onError(e);
        }
    }
}
