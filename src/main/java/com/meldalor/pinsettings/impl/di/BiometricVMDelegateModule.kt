/*
 * Dagger module that binds BiometricVMDelegate, which has an injectable constructor, wherever
 * IBiometricVMDelegate is requested.
 */
package com.meldalor.pinsettings.impl.di

import com.meldalor.pinsettings.impl.ui.delegate.BiometricVMDelegate
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate
import dagger.Binds
import dagger.Module

@Module
abstract class BiometricVMDelegateModule {
    @Binds
    abstract fun bind(impl: BiometricVMDelegate): IBiometricVMDelegate
}
