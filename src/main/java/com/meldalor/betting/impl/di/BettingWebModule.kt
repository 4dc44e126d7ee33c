/*
 * Maps IBettingWebBottomSheetVMDelegate onto BettingWebBottomSheetVMDelegate, so injection sites
 * receive the implementation through the interface.
 */
package com.meldalor.betting.impl.di

import com.meldalor.betting.impl.ui.delegate.BettingWebBottomSheetVMDelegate
import com.meldalor.betting.impl.ui.delegate.IBettingWebBottomSheetVMDelegate
import dagger.Binds
import dagger.Module

@Module
interface BettingWebModule {
    @Binds
    fun provideBetSettingsVMDelegate(delegate: BettingWebBottomSheetVMDelegate): IBettingWebBottomSheetVMDelegate
}
