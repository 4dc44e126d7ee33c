/*
 * Adapts coupon-sell messages to RxJava Consumer callbacks. accept runs the transformer's
 * dispatch, and each override forwards its arguments to the matching abstract onX hook, returning
 * null because the type is Void. transformError gets no hook here, so a concrete subclass must
 * still implement it directly. accept is final, so every message goes through the dispatch.
 */
package com.meldalor.sdk.helper;

import com.meldalor.sdk.features.coupon_sell.CouponSellMessage;
import com.meldalor.sdk.features.coupon_sell.response.CouponSellResponse;

import io.reactivex.functions.Consumer;

/**
 * Вспомогательный класс для обработки сообщений в процессе продажи ставки.
 */
public abstract class CouponSellMessageConsumer extends CouponSellMessageTransformer<Void>
        implements Consumer<CouponSellMessage> {
    @Override
    public final void accept(CouponSellMessage message) throws Exception {
        transform(message);
    }

    @Override
    protected Void transformRegistrationIdReceived(long requestId) {
        onRegistrationIdReceived(requestId);
        return null;
    }

    @Override
    protected Void transformDelayBegin(int attempt, long delay) {
        onDelayBegin(attempt, delay);
        return null;
    }

    @Override
    protected Void transformDelayInProgress(int attempt, long delay) {
        onDelayInProgress(attempt, delay);
        return null;
    }

    @Override
    protected Void transformDelayEnd(int attempt) {
        onDelayEnd(attempt);
        return null;
    }

    @Override
    protected Void transformSuccess(CouponSellResponse response) {
        onSuccess(response);
        return null;
    }

    @Override
    protected Void transformDenied(int denialReason, CouponSellResponse response) {
        onDenied(denialReason, response);
        return null;
    }

    /**
     * Takes no arguments; the message's subject alone selects this path.
     */
    @Override
    protected Void transformResultUnknown() {
        onResultUnknown();
        return null;
    }

    protected abstract void onRegistrationIdReceived(long requestId);

    protected abstract void onDelayBegin(int attempt, long delay);

    protected abstract void onDelayInProgress(int attempt, long delay);

    protected abstract void onDelayEnd(int attempt);

    protected abstract void onSuccess(CouponSellResponse response);

    protected abstract void onDenied(int denialReason, CouponSellResponse response);

    protected abstract void onResultUnknown();
}
