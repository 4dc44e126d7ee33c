/*
 * Builds messages about the progress of a coupon sale, each with an integer subject and an Android
 * Bundle of arguments stored under the ARG_ keys. Each static factory fills the Bundle for one
 * subject: registration id received, the delay stages with attempt numbers, success, denial,
 * unknown result and error. The keys are public constants, so the side that reads a message can
 * use the same names.
 */
package com.meldalor.sdk.features.coupon_sell;

import android.os.Bundle;

import com.meldalor.core.message.AbstractMessage;
import com.meldalor.sdk.features.coupon_sell.response.CouponSellResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CouponSellMessage extends AbstractMessage {
    public static final String ARG_REQUEST_ID = "requestId";
    public static final String ARG_RESPONSE = "response";
    public static final String ARG_ATTEMPT = "attempt";
    public static final String ARG_DELAY = "delay";
    public static final String ARG_DENIAL_REASON = "denialReason";
    public static final String ARG_ERR_CODE = "errCode";
    public static final String ARG_ERR_MESSAGE = "errReason";

    /**
     * Source-retention annotation that lists the allowed subject values; it only documents the int
     * parameter and is not checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Subject {
        int REG_ID_RECEIVED = 1;
        int DELAY_FULL = 2;  // имеет комплектный набор аргументов
        int DELAY_LEFT = 3;
        int DELAY_COMPLETE = 4;
        int SUCCESS = 5;
        int DENIED = 6;
        int RESULT_UNKNOWN = 7;
        int ERROR = 8;
    }

    /**
     * The subject is passed as a plain int, so any value compiles here even if it is outside the
     * Subject list.
     */
    public CouponSellMessage(@Subject int subject, Bundle args) {
        super(subject, args);
    }

    public static CouponSellMessage regIdReceived(long requestId) {
        Bundle args = new Bundle();
        args.putLong(ARG_REQUEST_ID, requestId);
        return new CouponSellMessage(Subject.REG_ID_RECEIVED, args);
    }

    public static CouponSellMessage success(CouponSellResponse response) {
        Bundle args = new Bundle();
        // The whole response is stored under ARG_RESPONSE; a null response is stored as null
        // rather than rejected.
        args.putSerializable(ARG_RESPONSE, response);
        return new CouponSellMessage(Subject.SUCCESS, args);
    }

    public static CouponSellMessage denied(CouponSellResponse response) {
        Bundle args = new Bundle();
        // getDenialReason is called on the response, so a null response throws
        // NullPointerException here, unlike success.
        args.putInt(ARG_DENIAL_REASON, response.getDenialReason());
        args.putSerializable(ARG_RESPONSE, response);
        return new CouponSellMessage(Subject.DENIED, args);
    }

    public static CouponSellMessage error(int errCode, String errReason) {
        Bundle args = new Bundle();
        args.putInt(ARG_ERR_CODE, errCode);
        args.putString(ARG_ERR_MESSAGE, errReason);
        return new CouponSellMessage(Subject.ERROR, args);
    }

    /**
     * delayFull and delayLeft put the same attempt and delay arguments and differ only in subject.
     */
    public static CouponSellMessage delayFull(int attempt, long delay) {
        Bundle args = new Bundle();
        args.putInt(ARG_ATTEMPT, attempt);
        args.putLong(ARG_DELAY, delay);
        return new CouponSellMessage(Subject.DELAY_FULL, args);
    }

    public static CouponSellMessage delayLeft(int attempt, long delay) {
        Bundle args = new Bundle();
        args.putInt(ARG_ATTEMPT, attempt);
        args.putLong(ARG_DELAY, delay);
        return new CouponSellMessage(Subject.DELAY_LEFT, args);
    }

    /**
     * Carries only the attempt number, with no delay value.
     */
    public static CouponSellMessage delayComplete(int attempt) {
        Bundle args = new Bundle();
        args.putInt(ARG_ATTEMPT, attempt);
        return new CouponSellMessage(Subject.DELAY_COMPLETE, args);
    }

    /**
     * Passes an empty Bundle rather than null, so args exist for this subject too.
     */
    public static CouponSellMessage resultUnknown() {
        Bundle args = new Bundle();
        return new CouponSellMessage(Subject.RESULT_UNKNOWN, args);
    }
}
