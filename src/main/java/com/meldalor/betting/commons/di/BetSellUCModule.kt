/*
 * Dagger module binding the sell use case implementation to its interface, singleton-scoped within
 * the component.
 */
package com.meldalor.betting.commons.di

import com.meldalor.betting.api.domain.usecase.IBetSellUC
import com.meldalor.betting.commons.domain.usecase.BetSellUC

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class BetSellUCModule {
    @Singleton
    @Binds
    abstract fun provideBetSellUC(
        uc: BetSellUC
    ): IBetSellUC
}
