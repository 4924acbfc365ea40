/*
 * Stand-in for androidx.room:room-rxjava3 (not served): RxRoom.createFlowable only, the one member
 * the DAOs call, written on Room's InvalidationTracker.
 */
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxRoom {
    private RxRoom() {
    }

    /**
     * Emits the callable's result when subscribed and again after each write to one of the tables,
     * on the database's query (or transaction) executor. A null result is skipped.
     */
    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction, String[] tableNames,
                                                 Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        return Flowable.<Boolean>create(emitter -> {
                    FlowableEmitter<Boolean> serial = emitter.serialize();
                    InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            serial.onNext(true);
                        }
                    };
                    database.getInvalidationTracker().addObserver(observer);
                    serial.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
                    serial.onNext(true);
                }, BackpressureStrategy.LATEST)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(changed -> Maybe.fromCallable(callable));
    }
}
