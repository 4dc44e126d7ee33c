/*
 * Dagger module that binds AllRewardsUC as IAllRewardsUC, so one instance is shared within the
 * singleton-scoped component.
 */
package com.meldalor.bonuses.impl.di

import com.meldalor.bonuses.impl.domain.AllRewardsUC
import com.meldalor.bonuses.impl.domain.IAllRewardsUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class AllRewardsUCModule {

    @Binds
    @Singleton
    abstract fun bindAllRewardsUC(uc: AllRewardsUC): IAllRewardsUC
}
