// Stand-in for androidx.room.RxRoom (room-rxjava2), which no reachable registry serves; only the
// createObservable overloads that the generated DAOs call. The query runs on subscribe and again
// each time Room's InvalidationTracker reports a change in one of the tables.
package androidx.room;

import io.reactivex.Observable;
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
        }).concatMap(ignored -> {
            T result = inTransaction ? database.runInTransaction(callable) : callable.call();
            return result == null ? Observable.<T>empty() : Observable.just(result);
        });
    }
}
