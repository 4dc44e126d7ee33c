/*
 * Bridges the coupon subscription use case's Rx stream of subscription results into a Flow. Each
 * collector opens its own Rx subscription, and the Flow completes or fails along with that source.
 */
package com.solrerix.domain.subscriptions.impl

import com.solrerix.domain.subscriptions.api.IGetResultSubscribeNotificationUC
import com.meldalor.subscription.api.domain.data.ResultSubscription
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

internal class GetResultSubscribeNotificationUC @Inject constructor(
    private val couponSubscriptionUC: ICouponSubscriptionUC,
) : IGetResultSubscribeNotificationUC {

    override fun invoke(): Flow<ResultSubscription> =
        couponSubscriptionUC.rxResultSubscribeNotification.asFlow()
}
