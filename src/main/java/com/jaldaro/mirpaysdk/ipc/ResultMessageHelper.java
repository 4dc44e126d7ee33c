package com.jaldaro.mirpaysdk.ipc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

/**
 * Helper for interaction with IPC service results.
 *
 */
public class ResultMessageHelper {

    /**
     * Must match the key the receiving side reads in toCallResult; only fromPayload writes it.
     */
    private static final String DATA_KEY = "DATA";

    /**
     * Create IPC message from payload.
     *
     * @param payload payload for resulting message
     * @return IPC message with payload
     */
    public static Message fromPayload(String payload) {
        // The result type is carried in Message.what; the payload goes in the Bundle.
        int callResultType = callResultTypeToInt(ServiceCallResult.ResultType.SUCCESS_WITH_DATA);
        Message msg = Message.obtain(null, callResultType);

        Bundle data = new Bundle();
        data.putString(DATA_KEY, payload);
        msg.setData(data);

        return msg;
    }

    /**
     * Create IPC message from intent.
     *
     * @param intent intent for resulting message
     * @return IPC message with intent
     */
    @SuppressWarnings("WeakerAccess")
    public static Message fromIntent(Intent intent) {
        int callResultType = callResultTypeToInt(ServiceCallResult.ResultType.SUCCESS_WITH_INTENT);
        // The intent rides in Message.obj with no Bundle, so toCallResult finds a null payload and
        // reads the intent from obj.
        return Message.obtain(null, callResultType, intent);
    }

    /**
     * Creates IPC message from failed result type.
     *
     * @param resultType failed result type
     * @return IPC message
     */
    public static Message failMessage(ServiceCallResult.ResultType resultType) {
        int callResultType = callResultTypeToInt(resultType);
        // Error results carry no Bundle and no obj, so only the code in what reaches the reader.
        return Message.obtain(null, callResultType);
    }

    /**
     * Deserializes result from IPC message
     *
     * @param msg incoming inter-process message
     * @return service call result.
     */
    public static ServiceCallResult toCallResult(Message msg) {
        int callResultType = msg.what;
        // getData() on Message returns an empty Bundle when none was set, so intent and failure
        // messages yield a null payload here instead of failing.
        String payload = msg.getData().getString(DATA_KEY);
        // Any obj that is not an Intent is ignored and the intent becomes null.
        Intent intent = msg.obj instanceof Intent ? (Intent) msg.obj : null;

        // An unknown code in what makes callResultIntToType throw IllegalArgumentException.
        return new ServiceCallResult(callResultIntToType(callResultType), payload, intent);
    }

    /**
     * Maps {@link ServiceCallResult.ResultType} to int.
     *
     * @param callResultType call result type in {@link ServiceCallResult.ResultType} representation
     * @return call result type in int representation
     */
    private static int callResultTypeToInt(ServiceCallResult.ResultType callResultType) {
        // These numbers are shared with callResultIntToType and with the remote side; e.g.
        // ERROR_MIRPAY_DISCONNECTED is sent as 9 and must decode back to it. Add new types at the
        // end with new numbers.
        switch (callResultType) {
            case SUCCESS_WITH_DATA:
                return 0;
            case SUCCESS_WITH_INTENT:
                return 1;
            case ERROR_MIRPAY_SETUP_NOT_COMPLETE:
                return 2;
            case ERROR_MIRPAY_APP_NEED_TO_UPDATE:
                return 3;
            case ERROR_MIRPAY_SECURITY_ISSUE:
                return 4;
            case ERROR_MIRPAY_SDK_NEED_TO_UPDATE:
                return 5;
            case ERROR_MIRPAY_SDK_WRONG_VERSION:
                return 6;
            case ERROR_MIRPAY_ACCESS_DENIED:
                return 7;
            case ERROR_MIRPAY_INTERNAL_ERROR:
                return 8;
            case ERROR_MIRPAY_DISCONNECTED:
                return 9;
            case ERROR_MIRPAY_NO_AVAILABLE_PAYMENT_CARD:
                return 10;
            case ERROR_MIRPAY_MERCHANT_TOKEN_VALIDATION_FAILED:
                return 11;
        }
        throw new IllegalArgumentException("Unsupported callType: " + callResultType);
    }

    /**
     * Maps int to {@link ServiceCallResult.ResultType}.
     *
     * @param callResultType call result type in int representation
     * @return call result type in {@link ServiceCallResult.ResultType} representation
     */
    private static ServiceCallResult.ResultType callResultIntToType(int callResultType) {
        // Inverse of callResultTypeToInt; only 0 to 11 are accepted, and both switches must change
        // together.
        switch (callResultType) {
            case 0:
                return ServiceCallResult.ResultType.SUCCESS_WITH_DATA;
            case 1:
                return ServiceCallResult.ResultType.SUCCESS_WITH_INTENT;
            case 2:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_SETUP_NOT_COMPLETE;
            case 3:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_APP_NEED_TO_UPDATE;
            case 4:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_SECURITY_ISSUE;
            case 5:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_SDK_NEED_TO_UPDATE;
            case 6:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_SDK_WRONG_VERSION;
            case 7:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_ACCESS_DENIED;
            case 8:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_INTERNAL_ERROR;
            case 9:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_DISCONNECTED;
            case 10:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_NO_AVAILABLE_PAYMENT_CARD;
            case 11:
                return ServiceCallResult.ResultType.ERROR_MIRPAY_MERCHANT_TOKEN_VALIDATION_FAILED;
        }
        throw new IllegalArgumentException("Unsupported callType: " + callResultType);
    }
}
