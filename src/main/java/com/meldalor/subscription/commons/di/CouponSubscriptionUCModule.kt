package com.meldalor.subscription.commons.di

import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.commons.domain.usecase.CouponSubscriptionUC
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * DI module of interface providing data for managing
 * with coupon subscription
 */
@Module
internal abstract class CouponSubscriptionUCModule {
    /**
     * Binds CouponSubscriptionUC as the ICouponSubscriptionUC, and Singleton keeps one shared
     * instance per component, so every injector sees the same coupon state.
     */
    @Binds
    @Singleton
    abstract fun provideCouponSubscriptionUC(uc: CouponSubscriptionUC): ICouponSubscriptionUC
}
