/*
 * Binds the three subscription interfaces to their internal implementations for Dagger, so callers
 * inject only the api interfaces.
 */
package com.solrerix.domain.subscriptions.impl.di

import com.solrerix.domain.subscriptions.api.IGetCouponSubscriptions
import com.solrerix.domain.subscriptions.api.IGetResultSubscribeNotificationUC
import com.solrerix.domain.subscriptions.api.ISubscribeToCoupon
import com.solrerix.domain.subscriptions.impl.GetCouponSubscriptions
import com.solrerix.domain.subscriptions.impl.GetResultSubscribeNotificationUC
import com.solrerix.domain.subscriptions.impl.SubscribeToCoupon
import dagger.Binds
import dagger.Module

@Module
internal abstract class SubscriptionsModule {

    @Binds
    abstract fun bindGetCouponSubscriptions(getCouponSubscriptions: GetCouponSubscriptions): IGetCouponSubscriptions

    @Binds
    abstract fun bindGetResultSubscribeNotification(getResultSubscribeNotification: GetResultSubscribeNotificationUC): IGetResultSubscribeNotificationUC

    @Binds
    abstract fun bindSubscribeToCoupon(subscribeToCoupon: SubscribeToCoupon): ISubscribeToCoupon
}
