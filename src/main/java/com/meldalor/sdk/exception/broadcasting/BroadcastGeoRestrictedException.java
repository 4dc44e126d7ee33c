package com.meldalor.sdk.exception.broadcasting;

/**
 * Запрос был выполнен из гео-зоны, где доступ к трансляции запрещен.
 */
public class BroadcastGeoRestrictedException extends RuntimeException {
}
