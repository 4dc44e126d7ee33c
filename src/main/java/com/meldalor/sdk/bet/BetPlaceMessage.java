/*
 * Builds typed messages that report the progress and outcome of placing a bet; each is an
 * AbstractMessage carrying a Subject code and a Bundle of arguments. The constructor is private,
 * so the static factories are the only way to create one. Each factory puts into the Bundle the
 * keys listed in the Subject comment for its code. Receivers read the arguments back with the ARG_
 * keys and the matching Bundle getter type: long for request id, delay and timeout, int for
 * attempt and error, Serializable for the coupon.
 */
package com.meldalor.sdk.bet;

import android.os.Bundle;

import com.meldalor.core.message.AbstractMessage;
import com.meldalor.sdk.bet.model.Coupon;
import com.meldalor.sdk.bet.model.IncomingCoupon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BetPlaceMessage extends AbstractMessage {

    /**
     * Int codes for the kinds of message; the annotation marks the constructor's subject parameter
     * in source only and is not kept in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Subject {

        /**
         * Bundle params:
         * <p>
         * {@link BetPlaceMessage#ARG_REQUEST_ID}
         */
        int REG_ID_RECEIVED = 1;

        /**
         * Bundle params:
         * <p>
         * {@link BetPlaceMessage#ARG_ATTEMPT}
         * {@link BetPlaceMessage#ARG_DELAY}
         */
        int DELAY_BEGIN = 2;

        /**
         * Bundle params:
         * <p>
         * {@link BetPlaceMessage#ARG_ATTEMPT}
         * {@link BetPlaceMessage#ARG_DELAY}
         */
        int DELAY_IN_PROGRESS = 3;

        /**
         * Bundle params:
         * <p>
         * {@link BetPlaceMessage#ARG_ATTEMPT}
         */
        int DELAY_COMPLETE = 4;

        /**
         * No bundle params.
         */
        int RESULT_UNKNOWN = 5;

        /**
         * Bundle params:
         * <p>
         * {@link BetPlaceMessage#ARG_COUPON}
         */
        int SUCCESS = 6;

        /**
         * Bundle params:
         * <p>
         * {@link BetPlaceMessage#ARG_COUPON}
         * {@link BetPlaceMessage#ARG_ERROR}
         */
        int ERROR = 7;

        /**
         * Bundle params:
         * <p>
         * {@link BetPlaceMessage#ARG_TIMEOUT}
         */
        int TIMEOUT_VIOLATION = 8;
    }

    /**
     * Bundle keys shared by senders and readers; a reader must use the same string and the same
     * value type that the factory used to put the value.
     */
    public static final String ARG_REQUEST_ID = "requestId";
    public static final String ARG_COUPON = "coupon";
    public static final String ARG_ERROR = "error";
    public static final String ARG_ATTEMPT = "attempt";
    public static final String ARG_DELAY = "delay";
    public static final String ARG_TIMEOUT = "timeout";

    private BetPlaceMessage(@Subject int subject, Bundle args) {
        super(subject, args);
    }

    public static BetPlaceMessage regIdReceived(long requestId) {
        Bundle args = new Bundle();
        args.putLong(ARG_REQUEST_ID, requestId);
        return new BetPlaceMessage(Subject.REG_ID_RECEIVED, args);
    }

    /**
     * delayBegin and delayInProgress put the same two keys, so only the subject tells them apart;
     * the delay is stored in milliseconds as a long.
     */
    public static BetPlaceMessage delayBegin(int attempt, long delayMillis) {
        Bundle args = new Bundle();
        args.putInt(ARG_ATTEMPT, attempt);
        args.putLong(ARG_DELAY, delayMillis);
        return new BetPlaceMessage(Subject.DELAY_BEGIN, args);
    }

    public static BetPlaceMessage delayInProgress(int attempt, long delayMillis) {
        Bundle args = new Bundle();
        args.putInt(ARG_ATTEMPT, attempt);
        args.putLong(ARG_DELAY, delayMillis);
        return new BetPlaceMessage(Subject.DELAY_IN_PROGRESS, args);
    }

    public static BetPlaceMessage delayComplete(int attempt) {
        Bundle args = new Bundle();
        args.putInt(ARG_ATTEMPT, attempt);
        return new BetPlaceMessage(Subject.DELAY_COMPLETE, args);
    }

    /**
     * Passes an empty Bundle instead of null, like every other factory here, even though this
     * subject carries no arguments.
     */
    public static BetPlaceMessage resultUnknown() {
        Bundle args = new Bundle();
        return new BetPlaceMessage(Subject.RESULT_UNKNOWN, args);
    }

    /**
     * Success stores the IncomingCoupon, while error stores the outgoing Coupon. Both go under
     * ARG_COUPON through putSerializable, so a reader must cast to the type that matches the
     * subject.
     */
    public static BetPlaceMessage success(IncomingCoupon coupon) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_COUPON, coupon);
        return new BetPlaceMessage(Subject.SUCCESS, args);
    }

    /**
     * The int error code is stored next to the coupon, under ARG_ERROR.
     */
    public static BetPlaceMessage error(int error, Coupon coupon) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_COUPON, coupon);
        args.putInt(ARG_ERROR, error);
        return new BetPlaceMessage(Subject.ERROR, args);
    }

    /**
     * The timeout is stored as a long under ARG_TIMEOUT, the only argument of this subject.
     */
    public static BetPlaceMessage timeoutViolation(long timeout) {
        Bundle args = new Bundle();
        args.putLong(ARG_TIMEOUT, timeout);
        return new BetPlaceMessage(Subject.TIMEOUT_VIOLATION, args);
    }

}
