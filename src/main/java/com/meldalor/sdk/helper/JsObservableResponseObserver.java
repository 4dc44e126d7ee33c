/*
 * Sorts Observer signals for JS-agent responses into four hooks. A null item becomes a failure,
 * error code 0 a received response, and any other code a response error. Upstream errors are split
 * on HostUnavailableException. onSubscribe and onComplete are left to subclasses.
 */
package com.meldalor.sdk.helper;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.exception.HostUnavailableException;

import io.reactivex.Observer;

public abstract class JsObservableResponseObserver<T extends BaseJsAgentResponse> implements Observer<T> {
    /**
     * Not final, unlike onError, so a subclass that overrides it bypasses this routing.
     */
    @Override
    public void onNext(T response) {
        if (response == null) {
            onResponseFailure(new NullPointerException("Response body is empty"));
        } else if (response.getErrorCode() == 0) {
            onResponseReceived(response);
        } else {
            onResponseError(response.getErrorCode(), response);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (throwable instanceof HostUnavailableException) {
            HostUnavailableException e = (HostUnavailableException)throwable;
            onHostUnavailable(e.isInternetAvailable());
        } else {
            onResponseFailure(throwable);
        }
    }

    public abstract void onHostUnavailable(boolean internetAvailable);

    public abstract void onResponseError(int errorCode, T response);

    public abstract void onResponseFailure(Throwable throwable);

    public abstract void onResponseReceived(T response);
}
