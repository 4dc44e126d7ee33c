/*
 * Dagger module that builds the bet use case from session, profile, preference, subscription and
 * coupon dependencies. It creates a BottomSheetBetStateManager around the injected session
 * watcher, so each BetUC gets its own manager.
 */
package com.meldalor.betting2.di.module

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting2.domain.usecase.BetUC
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.betting2.domain.usecase.internal.BottomSheetBetStateManager
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Named

/**
 * The two ICouponRepository parameters have the same type, so they are told apart only by the
 * "cart" and "single_bet" qualifiers, which must match bindings elsewhere in the graph.
 */
@Module
class BetUCModule {

    /**
     * Has no scope annotation, so Dagger calls this each time IBetUC is injected. The single-bet
     * repository goes before the cart repository in BetUC's arguments. Swapping them would still
     * compile, because both have the same type.
     */
    @Provides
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
        currencyConverter: ICurrencyConverter,
        cacheFactory: ICacheFactory,
        appFeatures: AppFeatures
    ): IBetUC = BetUC(
        locale,
        BottomSheetBetStateManager(sessionWatcher),
        singleBetRepository,
        cartRepository,
        betController,
        eventSubscriptionUC,
        couponSubscriptionUC,
        sessionWatcher,
        sessionUpdater,
        profileWatcher,
        preferencesWatcher,
        cacheFactory,
        appFeatures
    )
}
