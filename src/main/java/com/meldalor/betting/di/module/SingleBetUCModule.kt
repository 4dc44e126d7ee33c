/*
 * Wires the single-bet use case for Dagger. The one provider method takes the session, profile,
 * preference, restriction, currency, analytics, cache and feature dependencies from the graph and
 * passes them positionally into SingleBetUC. Only StakeLimitsFetcher is built here rather than
 * injected, and it shares the same bet controller and session watcher instances that the use case
 * receives.
 */
package com.meldalor.betting.di.module

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.usecase.betplace.core.internal.StakeLimitsFetcher
import com.meldalor.betting.domain.usecase.betplace.singlebet.ISingleBetUC
import com.meldalor.betting.domain.usecase.betplace.singlebet.SingleBetUC
import com.meldalor.core.di.PerFragment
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

@Module
class SingleBetUCModule {

    /**
     * Scoped with PerFragment, so Dagger caches one SingleBetUC per component of that scope
     * instead of creating a new one for each injection site.
     */
    @PerFragment
    @Provides
    fun provideSingleBetUC(
        locale: Locale,
        betController: IBetController,
        sessionWatcher: ISessionController.Watcher,
        sessionUpdater: ISessionController.Updater,
        profileWatcher: IProfileController.Watcher,
        preferencesWatcher: IPreferencesController.Watcher,
        restrictionAgent: IRestrictionAgent,
        @Named("cart") cartRepository: ICouponRepository,
        @Named("single_bet") singleBetRepository: ICouponRepository,
        currencyConverter: ICurrencyConverter,
        currencyFormatter: CurrencyFormatter,
        analyticsController: IAnalyticController,
        cacheFactory: ICacheFactory,
        appFeatures: AppFeatures
    ): ISingleBetUC {

        // Arguments are positional. The two ICouponRepository values share a type, so swapping
        // cart and single_bet here would still compile but put each repository into the other's
        // slot.
        return SingleBetUC(locale,
            betController,
            sessionWatcher,
            sessionUpdater,
            profileWatcher,
            preferencesWatcher,
            restrictionAgent,
            cartRepository,
            singleBetRepository,
            currencyConverter,
            StakeLimitsFetcher(betController, sessionWatcher),
            currencyFormatter,
            analyticsController,
            cacheFactory,
            appFeatures)
    }

}
