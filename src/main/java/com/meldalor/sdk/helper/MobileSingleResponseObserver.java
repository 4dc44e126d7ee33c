/*
 * Routes Single results from the mobile server. A null response is a failure, a response whose
 * error object is null counts as received, and a non-null error goes to onResponseError with that
 * error and the body. Upstream errors split into host-unavailable versus any other failure.
 */
package com.meldalor.sdk.helper;

import com.meldalor.sdk.core.response.BaseMobileServerResponse;
import com.meldalor.sdk.exception.HostUnavailableException;

import io.reactivex.SingleObserver;

public abstract class MobileSingleResponseObserver<T extends BaseMobileServerResponse> implements SingleObserver<T> {
    @Override
    public final void onSuccess(T response) {
        if (response == null) {
            onResponseFailure(new NullPointerException("Response body is empty"));
        } else {
            // Success is judged only by the error object being null, not by any numeric code.
            if (response.getError() == null) {
                onResponseReceived(response);
            } else {
                onResponseError(response.getError(), response);
            }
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

    public abstract void onResponseReceived(T response);

    public abstract void onResponseError(BaseMobileServerResponse.Error error, T body);

    public abstract void onResponseFailure(Throwable throwable);
}
