/*
 * Exposes the set of subscribed coupon markers as a stream.
 */
package com.solrerix.domain.subscriptions.api

import kotlinx.coroutines.flow.Flow

fun interface IGetCouponSubscriptions {
    operator fun invoke(): Flow<Set<String>>
}
