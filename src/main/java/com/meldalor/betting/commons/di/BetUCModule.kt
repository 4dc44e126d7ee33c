/*
 * Dagger module binding the bet use case implementation to its interface, unscoped.
 */
package com.meldalor.betting.commons.di

import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.betting.commons.domain.usecase.BetUC

import dagger.Binds
import dagger.Module

@Module
abstract class BetUCModule {
    @Binds
    abstract fun provideBetUC(betUC: BetUC): IBetUC
}
