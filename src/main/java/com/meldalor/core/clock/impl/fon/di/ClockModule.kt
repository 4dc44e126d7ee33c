/*
 * Dagger bindings that route both clock interfaces to the singleton NtpWrapper implementation.
 */
package com.meldalor.core.clock.impl.fon.di

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.clock.api.ISynchronizableClock
import com.meldalor.core.clock.impl.fon.ntpwrapper.NtpWrapper
import dagger.Binds
import dagger.Module

@Module
abstract class ClockModule {
    @Binds
    abstract fun provideClock(clock: NtpWrapper): IClock

    /**
     * Also exposes the synchronize call through that same implementation.
     */
    @Binds
    abstract fun provideSynchronizableClock(clock: NtpWrapper): ISynchronizableClock
}
