/*
 * BiFunction that ignores its Long argument and returns the Coupon.Builder it was given, so the
 * result depends only on the second input.
 */
package com.meldalor.data.repository.impl

import com.meldalor.sdk.bet.model.Coupon

import io.reactivex.functions.BiFunction

internal object SubscriptionsRepositoryClosure5 : BiFunction<Long, Coupon.Builder, Coupon.Builder> {
    override fun apply(historyMarker: Long, favoriteItems: Coupon.Builder): Coupon.Builder {
        return favoriteItems
    }
}
