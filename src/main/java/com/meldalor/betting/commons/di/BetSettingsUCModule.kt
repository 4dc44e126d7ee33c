/*
 * Dagger module binding the settings use case to its interface, with no scope annotation.
 */
package com.meldalor.betting.commons.di

import com.meldalor.betting.api.domain.usecase.IBetSettingsUC
import com.meldalor.betting.commons.domain.usecase.BetSettingsUC

import dagger.Binds
import dagger.Module

@Module
abstract class BetSettingsUCModule {
    @Binds
    abstract fun provideBetSettingsUC(betSettingsUC: BetSettingsUC): IBetSettingsUC
}
