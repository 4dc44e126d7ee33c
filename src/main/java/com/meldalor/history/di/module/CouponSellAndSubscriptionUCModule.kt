/*
 * Provides the coupon subscription use case, the coupon-sell preferences provider and the bet-sell
 * use case as singletons. The preferences provider is built from the cache factory and then
 * injected into BetSellUC with the bet controller, profile consumer, formatter and schedulers, so
 * the sell use case shares one preferences instance with other users of the interface.
 */
package com.meldalor.history.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.provider.CouponSellPreferencesProvider
import com.meldalor.betting.domain.provider.ICouponSellPreferencesProvider
import com.meldalor.betting.domain.usecase.betsell.BetSellUC
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.sdk.SubscriptionHandle
import com.meldalor.subscription.domain.repository.ICouponSubscriptionRepository
import com.meldalor.subscription.domain.usecase.CouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class CouponSellAndSubscriptionUCModule {

    @Provides
    @Singleton
    fun provideCouponSubscriptionUC(
        subscriptionHandle: SubscriptionHandle,
        couponSubscriptionRepository: ICouponSubscriptionRepository
    ): ICouponSubscriptionUC {
        return CouponSubscriptionUC(
                subscriptionHandle,
                couponSubscriptionRepository
        )
    }

    /**
     * Bound separately instead of built inline in provideBetSellUC, so the same instance is also
     * reachable through ICouponSellPreferencesProvider.
     */
    @Provides
    @Singleton
    fun provideCouponSellPreferencesProvider(cacheFactory: ICacheFactory): ICouponSellPreferencesProvider {
        return CouponSellPreferencesProvider(cacheFactory)
    }

    /**
     * Needs only IProfileController.Consumer rather than the whole controller, and that binding
     * must be available to the singleton graph.
     */
    @Provides
    @Singleton
    fun provideBetSellUC(
        schedulersProvider: ISchedulerProvider,
        betController: IBetController,
        profileConsumer: IProfileController.Consumer,
        couponSellPreferencesProvider: ICouponSellPreferencesProvider,
        currencyFormatter: CurrencyFormatter
    ): IBetSellUC {
        return BetSellUC(
                schedulersProvider,
                betController,
                profileConsumer,
                couponSellPreferencesProvider,
                currencyFormatter
        )
    }
}
