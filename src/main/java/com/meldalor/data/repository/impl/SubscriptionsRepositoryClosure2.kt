/*
 * Predicate over lists of subscription items that passes a list only when it holds at least one
 * element, so an empty list fails.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.SubscriptionItemDTO

import io.reactivex.functions.Predicate

internal object SubscriptionsRepositoryClosure2 : Predicate<List<SubscriptionItemDTO>> {
    override fun test(it: List<SubscriptionItemDTO>): Boolean {
        return it.isNotEmpty()
    }
}
