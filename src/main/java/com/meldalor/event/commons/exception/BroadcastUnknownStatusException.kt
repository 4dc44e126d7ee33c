package com.meldalor.event.commons.exception

/**
 * When the provider is unknown or its translation response has an unrecognized status
 */
class BroadcastUnknownStatusException : RuntimeException()
