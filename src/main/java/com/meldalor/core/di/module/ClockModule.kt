/*
 * Exposes a singleton IClock that reads its time from FonProvider's local handle.
 */
package com.meldalor.core.di.module

import com.meldalor.data.controller.contract.IClock
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ClockModule {

    @Provides
    @Singleton
    fun provideClock(fonProvider: FonProvider): IClock =
            object : IClock {
                // A getter rather than a stored value, so each read asks the local handle again
                // and returns the current time.
                override val currentTimeMillis: Long
                    get() = fonProvider.local().currentTimeMillis()
            }
}
