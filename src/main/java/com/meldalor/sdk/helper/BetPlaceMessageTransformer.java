/*
 * Maps a bet-placement message to one of ten typed handlers chosen by its integer subject, reading
 * each handler's arguments from the message args by key. Subclasses choose the result type T and
 * return it from their handlers. Subject 6 carries a coupon, and its result code picks success,
 * stake out of limits, coupon change or error.
 */
package com.meldalor.sdk.helper;

import com.meldalor.sdk.bet.BetPlaceMessage;
import com.meldalor.sdk.bet.model.IncomingCoupon;

/**
 * Вспомогательный класс для преобразования сообщений в процессе размещения ставки.
 */
public abstract class BetPlaceMessageTransformer<T> {
    /**
     * Final, so the dispatch table cannot be altered; any subject outside 1 to 8 falls out of the
     * switch and throws IllegalStateException.
     */
    public final T transform(BetPlaceMessage message) {
        switch (message.getSubject()) {
            case 1:
                return transformRegistrationIdReceived(message.getArgs().getLong("requestId"));

            case 2:
                return transformDelayBegin(
                        message.getArgs().getInt("attempt"),
                        message.getArgs().getLong("delay"));

            case 3:
                return transformDelayInProgress(
                        message.getArgs().getInt("attempt"),
                        message.getArgs().getLong("delay"));

            case 4:
                return transformDelayEnd(message.getArgs().getInt("attempt"));

            case 5:
                // No coupon is read for this subject, so handlers always get null.
                return transformResultUnknown(null);

            case 6:
                final IncomingCoupon coupon = (IncomingCoupon) message.getArgs().getSerializable("coupon");

                // A missing coupon is reported as error code -1 with a null coupon, before any
                // result code is read.
                if (coupon == null) {
                    return transformError(-1, null);
                }

                // Example: result code 1 goes to transformStakeOutOfLimits, while 3 or 100 goes to
                // transformError carrying 3 or 100.
                switch (coupon.getResultCode()) {
                    case 0:
                        return transformSuccess(coupon);

                    case 1:
                        return transformStakeOutOfLimits(coupon);

                    case 2:
                        return transformCouponChange(coupon);

                    // Code 100, and any code other than 0, 1 and 2, is passed on as an error with
                    // its own code rather than being silently ignored.
                    case 100:
                    default:
                        return transformError(coupon.getResultCode(), coupon);
                }

            case 7:
                // Unlike subject 6, the error code is read from the args key "error", and the
                // coupon is cast and passed on without a null check.
                return transformError(
                        message.getArgs().getInt("error"),
                        (IncomingCoupon) message.getArgs().getSerializable("coupon"));

            case 8:
                return transformTimeoutViolation(message.getArgs().getLong("timeout"));
        }

        throw new IllegalStateException("Unexpected subject: " + message.getSubject());
    }

    protected abstract T transformRegistrationIdReceived(long requestId);

    protected abstract T transformDelayBegin(int attempt, long delay);

    protected abstract T transformDelayInProgress(int attempt, long delay);

    protected abstract T transformDelayEnd(int attempt);

    protected abstract T transformError(int errorCode, IncomingCoupon coupon);

    protected abstract T transformCouponChange(IncomingCoupon coupon);

    protected abstract T transformStakeOutOfLimits(IncomingCoupon coupon);

    protected abstract T transformSuccess(IncomingCoupon coupon);

    protected abstract T transformResultUnknown(IncomingCoupon coupon);

    protected abstract T transformTimeoutViolation(long timeout);
}
