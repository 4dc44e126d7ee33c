package com.jaldaro.mirpaysdk.ipc;

import android.os.Bundle;
import android.os.Message;

/**
 * Helper for serialize calls to IPC messages.
 */
public class CallSerializer {

    /**
     * Bundle keys shared with deserializeCall; both sides of the IPC link must use the same
     * strings or the fields read back as null.
     */
    private static final String SESSION_ID_KEY = "SESSION_ID";
    private static final String DATA_KEY = "DATA";

    /**
     * Serializes call to IPC message.
     *
     * @param serviceCall call to service
     * @return IPC message
     */
    public static Message serializeCall(ServiceCall serviceCall) {
        int callType = callTypeToInt(serviceCall.getCallType());

        // The call type travels as Message.what, so the numbers from callTypeToInt form the wire
        // contract with the other process.
        Message msg = Message.obtain(null, callType);
        Bundle data = new Bundle();
        // The session key is left out when there is no session, and the reading side then gets
        // null for it.
        if (serviceCall.getSessionId() != null) {
            data.putString(SESSION_ID_KEY, serviceCall.getSessionId());
        }
        data.putString(DATA_KEY, serviceCall.getPayload());

        msg.setData(data);

        return msg;
    }

    /**
     * Deserializes call from IPC message.
     *
     * @param msg IPC message
     * @return call to service
     */
    public static ServiceCall deserializeCall(Message msg) {
        // Values outside 0 to 6 make callIntToType throw IllegalArgumentException, so a message
        // from a newer or unknown peer fails here.
        int callType = msg.what;

        String payload = null;
        String sessionId = null;
        Bundle data = msg.getData();
        // A message with no Bundle still decodes, with null payload and null session.
        if (data != null) {
            payload = data.getString(DATA_KEY);
            sessionId = data.getString(SESSION_ID_KEY);
        }

        return new ServiceCall(callIntToType(callType), sessionId, payload);
    }

    /**
     * Maps {@link ServiceCall.CallType} to int.
     *
     * @param callType call type in {@link ServiceCall.CallType} representation
     * @return call type in int representation
     */
    private static int callTypeToInt(ServiceCall.CallType callType) {
        // Codes must match callIntToType exactly; append new types with new numbers rather than
        // renumbering, since both processes rely on them.
        switch (callType) {
            case INIT:
                return 0;
            case CARD_LIST:
                return 1;
            case CARD_DETAILS:
                return 2;
            case ADD_CARD:
                return 3;
            case INIT_PAYMENT_CLIENT:
                return 4;
            case CREATE_PAYMENT_INTENT:
                return 5;
            case APP_STORES:
                return 6;
        }
        throw new IllegalArgumentException("Unsupported callType: " + callType);
    }

    /**
     * Maps int to {@link ServiceCall.CallType}.
     *
     * @param callType call type in int representation
     * @return call type in {@link ServiceCall.CallType} representation
     */
    private static ServiceCall.CallType callIntToType(int callType) {
        switch (callType) {
            case 0:
                return ServiceCall.CallType.INIT;
            case 1:
                return ServiceCall.CallType.CARD_LIST;
            case 2:
                return ServiceCall.CallType.CARD_DETAILS;
            case 3:
                return ServiceCall.CallType.ADD_CARD;
            case 4:
                return ServiceCall.CallType.INIT_PAYMENT_CLIENT;
            case 5:
                return ServiceCall.CallType.CREATE_PAYMENT_INTENT;
            case 6:
                return ServiceCall.CallType.APP_STORES;
        }
        throw new IllegalArgumentException("Unsupported callType: " + callType);
    }
}
