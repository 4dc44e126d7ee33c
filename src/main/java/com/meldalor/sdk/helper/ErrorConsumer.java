/*
 * Splits RxJava error callbacks in two. A HostUnavailableException becomes onHostUnavailable with
 * its internet-availability flag. Any other throwable, null included, goes unchanged to
 * onResponseFailure.
 */
package com.meldalor.sdk.helper;

import com.meldalor.sdk.exception.HostUnavailableException;

import io.reactivex.functions.Consumer;

public abstract class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (throwable instanceof HostUnavailableException) {
            HostUnavailableException e = (HostUnavailableException)throwable;
            onHostUnavailable(e.isInternetAvailable());
        } else {
            onResponseFailure(throwable);
        }
    }

    public abstract void onHostUnavailable(boolean internetAvailable);

    public abstract void onResponseFailure(Throwable throwable);
}
