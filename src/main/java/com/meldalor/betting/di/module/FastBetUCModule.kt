/*
 * Provides the singleton fast bet use case. Unlike the coupon use case, it also receives the
 * preferences updater and a second repository, qualified as single_bet, besides the cart one. A
 * private StakeLimitsFetcher is built from the injected bet controller and session watcher. Every
 * other dependency is forwarded by name to FastBetUC, and the @Singleton scope keeps one instance
 * per component.
 */
package com.meldalor.betting.di.module

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.usecase.betplace.core.internal.StakeLimitsFetcher
import com.meldalor.betting.domain.usecase.betplace.fastbet.FastBetUC
import com.meldalor.betting.domain.usecase.betplace.fastbet.IFastBetUC
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.restriction.domain.agent.IRestrictionAgent

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Named
import javax.inject.Singleton

@Module
class FastBetUCModule {

    @Provides
    @Singleton
    fun provideFastBetUC(
        locale: Locale,
        betController: IBetController,
        sessionWatcher: ISessionController.Watcher,
        sessionUpdater: ISessionController.Updater,
        profileWatcher: IProfileController.Watcher,
        preferencesWatcher: IPreferencesController.Watcher,
        preferencesUpdater: IPreferencesController.Updater,
        restrictionAgent: IRestrictionAgent,
        @Named("cart") castRepository: ICouponRepository,
        @Named("single_bet") singleBetRepository: ICouponRepository,
        currencyConverter: ICurrencyConverter,
        currencyFormatter: CurrencyFormatter,
        analyticsController: IAnalyticController,
        cacheFactory: ICacheFactory,
        appFeatures: AppFeatures
    ): IFastBetUC = FastBetUC(
        locale = locale,
        betController = betController,
        sessionWatcher = sessionWatcher,
        sessionUpdater = sessionUpdater,
        profileWatcher = profileWatcher,
        preferencesWatcher = preferencesWatcher,
        preferencesUpdater = preferencesUpdater,
        restrictionAgent = restrictionAgent,
        cartRepository = castRepository,
        singleBetRepository = singleBetRepository,
        currencyConverter = currencyConverter,
        stakeLimitsFetcher = StakeLimitsFetcher(
            betController = betController,
            sessionWatcher = sessionWatcher
        ),
        currencyFormatter = currencyFormatter,
        analyticController = analyticsController,
        cacheFactory = cacheFactory,
        appFeatures = appFeatures
    )

}
