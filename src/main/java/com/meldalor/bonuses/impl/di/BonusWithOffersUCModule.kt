/*
 * Dagger module that binds GetBonusOffersUC as IGetBonusOffersUC. The binding adds no scope, so
 * nothing is shared through it.
 */
package com.meldalor.bonuses.impl.di

import com.meldalor.bonuses.api.domain.IGetBonusOffersUC
import com.meldalor.bonuses.impl.domain.GetBonusOffersUC
import dagger.Binds
import dagger.Module

@Module
internal abstract class BonusWithOffersUCModule {

    @Binds
    abstract fun bindBonusWithOffersUC(uc: GetBonusOffersUC): IGetBonusOffersUC
}
