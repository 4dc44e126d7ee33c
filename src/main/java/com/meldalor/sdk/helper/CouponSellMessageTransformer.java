/*
 * Dispatches a coupon-sell message by its integer subject to one of eight typed handlers, pulling
 * arguments from the message args by key, and returns whatever the subclass's handler yields as T.
 * Subjects 1 to 4 report the request id and delay progress with attempt and delay values. Subjects
 * 5 and 6 carry a serialized sell response, and 6 adds a denial reason. Subject 8 carries an error
 * code with a text reason.
 */
package com.meldalor.sdk.helper;

import com.meldalor.sdk.features.coupon_sell.CouponSellMessage;
import com.meldalor.sdk.features.coupon_sell.response.CouponSellResponse;

/**
 * Вспомогательный класс для преобразования сообщений в процессе продажи ставки.
 */
public abstract class CouponSellMessageTransformer<T> {
    /**
     * Final, so the subject table is fixed; any subject other than 1 to 8 throws
     * IllegalStateException.
     */
    public final T transform(CouponSellMessage message) {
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
                // The response is cast without a null check and passed on exactly as read.
                return transformSuccess(
                        (CouponSellResponse)message.getArgs().getSerializable("response"));

            case 6:
                return transformDenied(
                        message.getArgs().getInt("denialReason"),
                        (CouponSellResponse)message.getArgs().getSerializable("response"));

            case 7:
                return transformResultUnknown();

            case 8:
                return transformError(
                        message.getArgs().getInt("errCode"),
                        message.getArgs().getString("errReason"));
        }

        throw new IllegalStateException("Unexpected subject: " + message.getSubject());
    }

    protected abstract T transformRegistrationIdReceived(long requestId);

    protected abstract T transformDelayBegin(int attempt, long delay);

    protected abstract T transformDelayInProgress(int attempt, long delay);

    protected abstract T transformDelayEnd(int attempt);

    protected abstract T transformSuccess(CouponSellResponse response);

    protected abstract T transformDenied(int denialReason, CouponSellResponse response);

    protected abstract T transformResultUnknown();

    protected abstract T transformError(int errCode, String errReason);
}
