package com.meldalor.sdk.exception.broadcasting;

/**
 * Этот провайдер недоступен в текущей версии приложения.
 * Обновите приложение до самой последней версии.
 */
public class BroadcastUnknownProviderException extends RuntimeException {
}
