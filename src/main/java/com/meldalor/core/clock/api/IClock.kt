package com.meldalor.core.clock.api

/**
 * Use android's [android.os.SystemClock.elapsedRealtime] as reference to avoid time manipulating
 */
interface IClock {
    /**
     * Milliseconds since the epoch, meant to advance with the monotonic elapsed-realtime clock
     * rather than the device wall clock.
     */
    val currentTimeMillis: Long
}
