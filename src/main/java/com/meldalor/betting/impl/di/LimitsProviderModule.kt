/*
 * Exposes the fast-bet and favorite-stake limit providers through their interfaces. Both
 * implementations have empty @Inject constructors and hold no fields, so whether Dagger shares an
 * instance or makes a fresh one per injection makes no difference.
 */
package com.meldalor.betting.impl.di

import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IFastBetLimitsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IFavoriteStakeLimitsProvider
import com.meldalor.betting.impl.domain.limits.FastBetLimitsProvider
import com.meldalor.betting.impl.domain.limits.FavoriteStakeLimitsProvider
import dagger.Binds
import dagger.Module

@Module
internal abstract class LimitsProviderModule {

    @Binds
    abstract fun provideFastBetLimitsProvider(
        provider: FastBetLimitsProvider
    ): IFastBetLimitsProvider

    @Binds
    abstract fun provideFavoriteStakeLimitsProvider(
        provider: FavoriteStakeLimitsProvider
    ): IFavoriteStakeLimitsProvider

}
