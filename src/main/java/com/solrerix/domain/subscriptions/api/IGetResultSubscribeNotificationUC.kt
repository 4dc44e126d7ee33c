/*
 * Exposes coupon subscription results as a Flow for coroutine callers.
 */
package com.solrerix.domain.subscriptions.api

import com.meldalor.subscription.api.domain.data.ResultSubscription
import kotlinx.coroutines.flow.Flow

fun interface IGetResultSubscribeNotificationUC {
    operator fun invoke(): Flow<ResultSubscription>
}
