package com.jaldaro.mirpaysdk.ipc;

import android.content.Intent;

/**
 * Result of a call to the remote service: its type, and the payload or intent a success carries.
 */
public class ServiceCallResult {

    private final ResultType mResultType;
    private final String mData;
    private final Intent mIntent;

    public ServiceCallResult(ResultType resultType, String data, Intent intent) {
        mResultType = resultType;
        mData = data;
        mIntent = intent;
    }

    public ResultType getResultType() {
        return mResultType;
    }

    public String getData() {
        return mData;
    }

    public Intent getIntent() {
        return mIntent;
    }

    /**
     * Kinds of results; ResultMessageHelper maps each to the number that travels as Message.what.
     */
    public enum ResultType {
        SUCCESS_WITH_DATA,
        SUCCESS_WITH_INTENT,
        ERROR_MIRPAY_SETUP_NOT_COMPLETE,
        ERROR_MIRPAY_APP_NEED_TO_UPDATE,
        ERROR_MIRPAY_SECURITY_ISSUE,
        ERROR_MIRPAY_SDK_NEED_TO_UPDATE,
        ERROR_MIRPAY_SDK_WRONG_VERSION,
        ERROR_MIRPAY_ACCESS_DENIED,
        ERROR_MIRPAY_INTERNAL_ERROR,
        ERROR_MIRPAY_DISCONNECTED,
        ERROR_MIRPAY_NO_AVAILABLE_PAYMENT_CARD,
        ERROR_MIRPAY_MERCHANT_TOKEN_VALIDATION_FAILED
    }
}
