/*
 * Dagger module that makes each request for ICouponHistoryNotificationUC receive the injected
 * CouponHistoryNotificationUC implementation.
 */
package com.meldalor.history.commons.di

import com.meldalor.history.api.domain.usecase.ICouponHistoryNotificationUC
import com.meldalor.history.commons.domain.usecase.CouponHistoryNotificationUC

import dagger.Binds
import dagger.Module

@Module
abstract class CouponHistoryNotificationUCModule {
    /**
     * Dagger constructs CouponHistoryNotificationUC itself, so that class must be injectable.
     */
    @Binds
    abstract fun bindCouponHistoryNotificationUC(couponHistoryNotificationUC: CouponHistoryNotificationUC): ICouponHistoryNotificationUC
}
