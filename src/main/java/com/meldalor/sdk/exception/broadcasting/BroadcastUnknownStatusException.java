package com.meldalor.sdk.exception.broadcasting;

/**
 *
 * Сервер вернул статус, значение которого неизвестно приложению.
 * Обновите приложение до самой последней версии.
 */
public class BroadcastUnknownStatusException extends RuntimeException {
}
