package com.meldalor.core.extension;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** retryWithDelay: a source that keeps failing is tried maxAttempts times, then its error is passed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObservableExtTest {

    @Test
    public void everySubscriptionIsTriedMaxAttemptsTimes() {
        AtomicInteger tries = new AtomicInteger();
        Observable<Object> offline = ObservableExtKt.retryWithDelay(Observable.defer(() -> {
            tries.incrementAndGet();
            return Observable.error(new IOException("offline"));
        }), 1, TimeUnit.MILLISECONDS, 3);

        for (int subscription = 0; subscription < 2; subscription++) {
            tries.set(0);
            offline.test().awaitDone(5, TimeUnit.SECONDS).assertError(IOException.class);
            assertEquals(3, tries.get());
        }
    }
}
