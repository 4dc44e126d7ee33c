/*
 * Tells Dagger to satisfy IBetSettingsVMDelegate with BetSettingsVMDelegate, so consumers depend
 * only on the interface.
 */
package com.meldalor.betting.impl.di

import com.meldalor.betting.impl.ui.delegate.BetSettingsVMDelegate
import com.meldalor.betting.impl.ui.delegate.IBetSettingsVMDelegate
import dagger.Binds
import dagger.Module

@Module
internal abstract class BetSettingsModule {

    @Binds
    internal abstract fun provideBetSettingsVMDelegate(delegate: BetSettingsVMDelegate): IBetSettingsVMDelegate

}
