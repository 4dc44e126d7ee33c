/*
 * Dagger module that binds FreeSpinsUC as the singleton-scoped IFreeSpinsUC, so every consumer
 * sees the same instance.
 */
package com.meldalor.bonuses.impl.di

import com.meldalor.bonuses.api.domain.IFreeSpinsUC
import com.meldalor.bonuses.impl.domain.FreeSpinsUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class FreeSpinsSumUCModule {

    @Binds
    @Singleton
    abstract fun bindFreeSpinsSumUC(uc: FreeSpinsUC): IFreeSpinsUC
}
