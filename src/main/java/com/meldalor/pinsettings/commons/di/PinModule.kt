/*
 * Binds IPinCodeProvider to PinCodeProvider as a singleton, so every injection point in the
 * component shares one instance.
 */
package com.meldalor.pinsettings.commons.di

import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.commons.domain.provider.PinCodeProvider

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class PinModule {

    @Binds
    @Singleton
    abstract fun providePinCodeProvider(
        pinCodeProvider: PinCodeProvider,
    ): IPinCodeProvider

}
