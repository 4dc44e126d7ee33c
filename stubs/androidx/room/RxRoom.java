// Stand-in for androidx.room.RxRoom (room-rxjava2), which no reachable registry serves; only the
// createObservable, createFlowable and createSingle overloads that the generated DAOs call. The query runs on subscribe and again
// each time Room's InvalidationTracker reports a change in one of the tables, on the database's
// query (or transaction) executor, so that no caller's thread, the main one included, reads the database.
package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

public class RxRoom {
    public static final Object NOTHING = new Object();

    public static <T> Observable<T> createObservable(RoomDatabase database, String[] tableNames,
            Callable<T> callable) {
        return createObservable(database, false, tableNames, callable);
    }

    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        return Observable.<Object>create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isDisposed()) emitter.onNext(NOTHING);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(NOTHING);
        }).subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler).concatMap(ignored -> {
            T result = inTransaction ? database.runInTransaction(callable) : callable.call();
            return result == null ? Observable.<T>empty() : Observable.just(result);
        });
    }

    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        return createObservable(database, inTransaction, tableNames, callable).toFlowable(BackpressureStrategy.LATEST);
    }

    /** The query once, on subscribe; Room's generated code throws EmptyResultSetException where it finds no row. */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
