/*
 * Binds a singleton IClock that reads time from the FonProvider's local source.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.contract.IClock
import com.meldalor.sdk.FonProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ClockModule {
    @Provides
    @Singleton
    fun provideClock(fonProvider: FonProvider): IClock = object : IClock {
        // This is a getter, so every read fetches the time again.
        override val currentTimeMillis: Long get() = fonProvider.local().currentTimeMillis()
    }
}
