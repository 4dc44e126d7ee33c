/*
 * Turns the transformer's typed dispatch into RxJava Consumer callbacks for bet-placement
 * messages. accept hands each message to transform, which picks one transformX override from the
 * subject and, for subject 6, from the coupon's result code. Every override here calls the
 * matching abstract onX hook with the same arguments and returns null, since the type parameter is
 * Void. A subclass therefore implements only the ten onX hooks. An unexpected subject still throws
 * IllegalStateException out of accept.
 */
package com.meldalor.sdk.helper;

import com.meldalor.sdk.bet.BetPlaceMessage;
import com.meldalor.sdk.bet.model.IncomingCoupon;

import io.reactivex.functions.Consumer;

/**
 * Вспомогательный класс для обработки сообщений в процессе размещения ставки.
 */
public abstract class BetPlaceMessageConsumer extends BetPlaceMessageTransformer<Void> implements Consumer<BetPlaceMessage> {
    @Override
    public void accept(BetPlaceMessage message) throws Exception {
        // The Void result is discarded; any exception from transform or from a hook propagates out
        // of accept.
        transform(message);
    }

    @Override
    protected Void transformRegistrationIdReceived(long requestId) {
        onRegistrationIdReceived(requestId);
        // The return exists only to satisfy the generic signature, and Void admits no value but
        // null.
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

    /**
     * Reached for explicit error messages, for coupons whose result code is not 0, 1 or 2, and
     * with code -1 and a null coupon when a subject-6 message has no coupon.
     */
    @Override
    protected Void transformError(int errorCode, IncomingCoupon coupon) {
        onError(errorCode, coupon);
        return null;
    }

    @Override
    protected Void transformCouponChange(IncomingCoupon coupon) {
        onCouponChange(coupon);
        return null;
    }

    @Override
    protected Void transformStakeOutOfLimits(IncomingCoupon coupon) {
        onStakeOutOfLimits(coupon);
        return null;
    }

    @Override
    protected Void transformSuccess(IncomingCoupon coupon) {
        onSuccess(coupon);
        return null;
    }

    @Override
    protected Void transformResultUnknown(IncomingCoupon coupon) {
        // coupon is always null here, since transform passes null for this subject.
        onResultUnknown(coupon);
        return null;
    }

    @Override
    protected Void transformTimeoutViolation(long timeout) {
        onTimeoutViolation(timeout);
        return null;
    }

    protected abstract void onRegistrationIdReceived(long requestId);

    protected abstract void onDelayBegin(int attempt, long delay);

    protected abstract void onDelayInProgress(int attempt, long delay);

    protected abstract void onDelayEnd(int attempt);

    protected abstract void onError(int errorCode, IncomingCoupon coupon);

    protected abstract void onCouponChange(IncomingCoupon coupon);

    protected abstract void onStakeOutOfLimits(IncomingCoupon coupon);

    protected abstract void onSuccess(IncomingCoupon coupon);

    protected abstract void onResultUnknown(IncomingCoupon coupon);

    protected abstract void onTimeoutViolation(long timeout);
}
