/*
 * Provides the singleton coupon use case, which works on the cart coupon repository. Most
 * collaborators are injected and passed through by name. A StakeLimitsFetcher is built here from
 * the same bet controller and session watcher the use case receives, so both read from the same
 * sources. Being @Singleton, one CouponUC and its fetcher are shared by every injection site in
 * the component.
 */
package com.meldalor.betting.di.module

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.usecase.betplace.core.internal.StakeLimitsFetcher
import com.meldalor.betting.domain.usecase.betplace.coupon.CouponUC
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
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
class CouponUCModule {

    @Provides
    @Singleton
    fun provideCouponUC(
        locale: Locale,
        betController: IBetController,
        sessionWatcher: ISessionController.Watcher,
        sessionUpdater: ISessionController.Updater,
        profileWatcher: IProfileController.Watcher,
        preferencesWatcher: IPreferencesController.Watcher,
        restrictionAgent: IRestrictionAgent,
        @Named("cart") couponRepository: ICouponRepository,
        currencyConverter: ICurrencyConverter,
        currencyFormatter: CurrencyFormatter,
        analyticsController: IAnalyticController,
        cacheFactory: ICacheFactory,
        appFeatures: AppFeatures
    ): ICouponUC = CouponUC(
        locale = locale,
        betController = betController,
        sessionWatcher = sessionWatcher,
        sessionUpdater = sessionUpdater,
        profileWatcher = profileWatcher,
        preferencesWatcher = preferencesWatcher,
        restrictionAgent = restrictionAgent,
        cartRepository = couponRepository,
        stakeLimitsFetcher = StakeLimitsFetcher(
            betController = betController,
            sessionWatcher = sessionWatcher
        ),
        currencyFormatter = currencyFormatter,
        analyticController = analyticsController,
        cacheFactory = cacheFactory,
        currencyConverter = currencyConverter,
        appFeatures = appFeatures
    )

}
