/*
 * Dagger module that binds BonusRewardsUC to IBonusRewardsUC with no scope, so each injection
 * builds a fresh instance.
 */
package com.meldalor.bonuses.impl.di

import com.meldalor.bonuses.impl.domain.BonusRewardsUC
import com.meldalor.bonuses.impl.domain.IBonusRewardsUC
import dagger.Binds
import dagger.Module

@Module
internal abstract class BonusRewardsUCModule {

    @Binds
    abstract fun bindBonusRewardsUC(
        bonusRewardsUC: BonusRewardsUC
    ): IBonusRewardsUC
}
