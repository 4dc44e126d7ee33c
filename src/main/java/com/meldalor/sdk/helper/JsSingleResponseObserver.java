/*
 * Single-result counterpart of the observable observer. onSuccess checks for null and then for a
 * zero error code. onError also unwraps HttpExceptionWithErrorBody, so an error body sent with a
 * failed HTTP call reaches onResponseError just like an in-band error code. Both are final, and
 * onSubscribe is left to subclasses.
 */
package com.meldalor.sdk.helper;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.exception.HostUnavailableException;
import com.meldalor.sdk.exception.HttpExceptionWithErrorBody;

import io.reactivex.SingleObserver;

public abstract class JsSingleResponseObserver<T extends BaseJsAgentResponse> implements SingleObserver<T> {
    @Override
    public final void onSuccess(T response) {
        if (response == null) {
            onResponseFailure(new NullPointerException("Response body is empty"));
        } else {
            if (response.getErrorCode() == 0) {
                onResponseReceived(response);
            } else {
                onResponseError(response.getErrorCode(), response);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (throwable instanceof HostUnavailableException) {
            HostUnavailableException e = (HostUnavailableException)throwable;
            onHostUnavailable(e.isInternetAvailable());

        } else if (throwable instanceof HttpExceptionWithErrorBody) {
            HttpExceptionWithErrorBody e = (HttpExceptionWithErrorBody)throwable;
            BaseJsAgentResponse body = e.getBody();
            // The error body is a BaseJsAgentResponse rather than T, which is why onResponseError
            // takes the base type here.
            onResponseError(body.getErrorCode(), body);

        } else {
            onResponseFailure(throwable);
        }
    }

    public abstract void onHostUnavailable(boolean internetAvailable);

    public abstract void onResponseReceived(T response);

    public abstract void onResponseError(int errorCode, BaseJsAgentResponse body);

    public abstract void onResponseFailure(Throwable throwable);
}
