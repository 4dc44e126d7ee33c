package com.meldalor.event.commons.exception

/**
 * Means that met an error while getting translation due to negative user balance
 */
class BroadcastBalanceException : RuntimeException()
