/*
 * Supplies the fragment-scoped IBetUC implementation. The provider draws subscription use cases,
 * session, profile and preferences controllers, two coupon repositories told apart by @Named
 * qualifiers, a cache factory and feature flags from the graph. It passes them to BetUC together
 * with a newly built BottomSheetBetStateManager.
 */
package com.meldalor.event.di.module

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting2.domain.usecase.BetUC
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.betting2.domain.usecase.internal.BottomSheetBetStateManager
import com.meldalor.core.di.PerFragment
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Named

@Module
class BetUCModule {
    @Provides
    @PerFragment
    fun provideBetUC(
        eventSubscriptionUC: IEventSubscriptionUC,
        couponSubscriptionUC: ICouponSubscriptionUC,
        locale: Locale,
        betController: IBetController,
        sessionWatcher: ISessionController.Watcher,
        sessionUpdater: ISessionController.Updater,
        profileWatcher: IProfileController.Watcher,
        preferencesWatcher: IPreferencesController.Watcher,
        @Named("cart") cartRepository: ICouponRepository,
        @Named("single_bet") singleBetRepository: ICouponRepository,
        cacheFactory: ICacheFactory,
        appFeatures: AppFeatures
    ): IBetUC {
        // The arguments are positional. The cart and single-bet repositories have the same
        // ICouponRepository type, so swapping them would still compile. sessionWatcher goes both
        // to the state manager and to BetUC.
        return BetUC(
            locale, BottomSheetBetStateManager(sessionWatcher), singleBetRepository,
            cartRepository, betController, eventSubscriptionUC, couponSubscriptionUC,
            sessionWatcher, sessionUpdater, profileWatcher, preferencesWatcher, cacheFactory,
            appFeatures
        )
    }
}
