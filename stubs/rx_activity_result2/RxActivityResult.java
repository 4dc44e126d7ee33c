// Stand-in for RxActivityResult 2 (com.github.VictorAlbertos.RxActivityResult, rx_activity_result2), which no
// reachable registry serves; only the members that the app calls. A plain stand-in: it has no holder activity to
// receive results, so a started intent's stream completes without a result, as when the user backs out.
package rx_activity_result2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import io.reactivex.Observable;

public final class RxActivityResult {
    private static Application application;

    private RxActivityResult() {
    }

    public static void register(Application application) {
        RxActivityResult.application = application;
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static final class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.empty();
        }
    }
}
