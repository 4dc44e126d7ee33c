/*
 * Dagger module that binds each bonus use-case interface from the api package to its
 * implementation in impl, so callers depend only on the interfaces. Each @Binds method has no
 * body. Dagger treats the return type as the key and the parameter type as the source. The
 * implementation must itself be obtainable from the graph, for example through an @Inject
 * constructor, or the component fails to compile.
 */
package com.solrerix.domain.bonuses.impl.di

import com.solrerix.domain.bonuses.api.IActivateBonusUC
import com.solrerix.domain.bonuses.api.IActivatePromoCodeUC
import com.solrerix.domain.bonuses.api.IFindBonusByIDUC
import com.solrerix.domain.bonuses.api.IFindHistoryCouponByBonusIDUC
import com.solrerix.domain.bonuses.api.IFindRewardByIDUC
import com.solrerix.domain.bonuses.api.IGetBannersUC
import com.solrerix.domain.bonuses.api.IGetEventUC
import com.solrerix.domain.bonuses.api.IGetFreeBetsSumUC
import com.solrerix.domain.bonuses.api.IGetHelpCenterRouteUC
import com.solrerix.domain.bonuses.api.IGetRewardsUC
import com.solrerix.domain.bonuses.api.ISmartRequestAvailableUC
import com.solrerix.domain.bonuses.api.IUpdateBonusesUC
import com.solrerix.domain.bonuses.api.IUpdateFreeBetsUC
import com.solrerix.domain.bonuses.api.IUpdateFreeSpinsUC
import com.solrerix.domain.bonuses.api.IUpdateRewardsUC
import com.solrerix.domain.bonuses.impl.ActivateBonusUC
import com.solrerix.domain.bonuses.impl.ActivatePromoCodeUC
import com.solrerix.domain.bonuses.impl.FindBonusByIDUC
import com.solrerix.domain.bonuses.impl.FindHistoryCouponByBonusIDUC
import com.solrerix.domain.bonuses.impl.FindRewardByIDUC
import com.solrerix.domain.bonuses.impl.GetBannersUC
import com.solrerix.domain.bonuses.impl.GetEventUC
import com.solrerix.domain.bonuses.impl.GetFreeBetsSumUC
import com.solrerix.domain.bonuses.impl.GetHelpCenterRouteUC
import com.solrerix.domain.bonuses.impl.GetRewardsUC
import com.solrerix.domain.bonuses.impl.SmartRequestAvailableUC
import com.solrerix.domain.bonuses.impl.UpdateBonusesUC
import com.solrerix.domain.bonuses.impl.UpdateFreeBetsUC
import com.solrerix.domain.bonuses.impl.UpdateFreeSpinsUC
import com.solrerix.domain.bonuses.impl.UpdateRewardsUC

import dagger.Binds
import dagger.Module

@Module
internal abstract class BonusesModule {

    @Binds
    abstract fun bindFindBonusByIDUC(
        useCase: FindBonusByIDUC,
    ): IFindBonusByIDUC

    @Binds
    abstract fun bindFindHistoryCouponByBonusIDUC(
        useCase: FindHistoryCouponByBonusIDUC,
    ): IFindHistoryCouponByBonusIDUC

    @Binds
    abstract fun bindUpdateBonusesUC(
        useCase: UpdateBonusesUC,
    ): IUpdateBonusesUC

    @Binds
    abstract fun bindGetBannersUC(
        useCase: GetBannersUC,
    ): IGetBannersUC

    @Binds
    abstract fun bindGetEventUC(
        useCase: GetEventUC,
    ): IGetEventUC

    @Binds
    abstract fun bindFindRewardByIDUC(
        useCase: FindRewardByIDUC,
    ): IFindRewardByIDUC

    @Binds
    abstract fun bindGetRewardsUC(
        useCase: GetRewardsUC,
    ): IGetRewardsUC

    @Binds
    abstract fun bindUpdateRewardsUC(
        useCase: UpdateRewardsUC,
    ): IUpdateRewardsUC

    @Binds
    abstract fun bindGetHelpCenterRouteUC(
        useCase: GetHelpCenterRouteUC,
    ): IGetHelpCenterRouteUC

    @Binds
    abstract fun bindActivatePromoCodeUC(
        useCase: ActivatePromoCodeUC,
    ): IActivatePromoCodeUC

    @Binds
    abstract fun bindActivateBonusUC(
        useCase: ActivateBonusUC,
    ): IActivateBonusUC

    /**
     * These parameter names differ from the ones above, but Dagger ignores parameter names. Only
     * the parameter and return types form the binding.
     */
    @Binds
    abstract fun bindUpdateFreeSpinsUC(
        updateFreeSpinsUC: UpdateFreeSpinsUC,
    ): IUpdateFreeSpinsUC

    @Binds
    abstract fun bindUpdateFreeBetsUC(
        updateFreeBetsUC: UpdateFreeBetsUC,
    ): IUpdateFreeBetsUC

    @Binds
    abstract fun bindGetFreeBetsSumUC(
        getFreeBetsSumUC: GetFreeBetsSumUC,
    ): IGetFreeBetsSumUC

    /**
     * Dagger reports binding the same interface twice as a duplicate binding at compile time, so
     * each interface appears here once.
     */
    @Binds
    abstract fun bindSmartRequestAvailableUC(
        smartRequestAvailableUC: SmartRequestAvailableUC,
    ): ISmartRequestAvailableUC
}
