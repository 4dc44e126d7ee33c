/*
 * Extends the clock contract with an explicit call to resynchronize it.
 */
package com.meldalor.core.clock.api

interface ISynchronizableClock : IClock {
    fun synchronizeClock()
}
