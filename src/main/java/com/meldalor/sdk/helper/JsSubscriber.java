/*
 * Base Reactive Streams subscriber that stores the subscription and a completion flag for
 * subclasses. It splits errors: a BaseJsAgentResponseException yields its response's error code
 * and body, and anything else is a plain failure. onNext is left to subclasses.
 */
package com.meldalor.sdk.helper;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.exception.BaseJsAgentResponseException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class JsSubscriber<T> implements Subscriber<T> {
    protected boolean isCompleted;
    protected Subscription subscription;

    @Override
    public void onSubscribe(Subscription subscription) {
        // No items are requested here; nothing arrives until a subclass calls request on the
        // stored subscription.
        this.subscription = subscription;
    }

    @Override
    public void onComplete() {
        isCompleted = true;
    }

    @Override
    public final void onError(Throwable throwable) {
        if (throwable instanceof BaseJsAgentResponseException) {
            BaseJsAgentResponse body = ((BaseJsAgentResponseException)throwable).getResponse();
            onResponseError(body.getErrorCode(), body);
        } else {
            onResponseFailure(throwable);
        }
    }

    public final boolean isCompleted() {
        return isCompleted;
    }

    public abstract void onResponseError(int errorCode, BaseJsAgentResponse body);

    public abstract void onResponseFailure(Throwable throwable);
}
