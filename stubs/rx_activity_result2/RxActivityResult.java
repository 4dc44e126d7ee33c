// Stand-in for RxActivityResult 2 (com.github.VictorAlbertos.RxActivityResult, rx_activity_result2), which no
// reachable registry serves; only the members that the app calls. A started intent's result comes back through a
// headless fragment added to the calling activity; the stream emits it once and completes.
package rx_activity_result2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxActivityResult {

    private RxActivityResult() {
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
            return Observable.create(emitter -> {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                HolderFragment<T> holder = new HolderFragment<>();
                holder.intent = intent;
                holder.emitter = emitter;
                manager.beginTransaction().add(holder, HolderFragment.TAG).commitNow();
            });
        }
    }

    /** Starts the intent when it is added and hands the activity's answer to the waiting stream. */
    public static final class HolderFragment<T extends Activity> extends Fragment {
        static final String TAG = "rx_activity_result2";
        private static final int REQUEST = 0x5AF;
        Intent intent;
        ObservableEmitter<Result<T>> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST || emitter == null) return;
            emitter.onNext(new Result<>(resultCode, data));
            emitter.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
