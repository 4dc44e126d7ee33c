package com.meldalor.sdk.exception.broadcasting;

/**
 * Этот тип трансляции недоступен в Сервере. Либо URI трансляции не определен,
 * либо BC-сервис вернул такой статус, в котором трансляция недоступна.
 */
public class NoBroadcastUriException extends RuntimeException {

    public NoBroadcastUriException() {
    }

    /**
     * Keeps the message for callers that want to say which broadcast type had no URI.
     */
    public NoBroadcastUriException(String message) {
        super(message);
    }
}
