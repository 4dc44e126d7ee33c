/*
 * Maps a Pair of an Int and a subscription type to the subscription type alone, discarding the
 * Int.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.SubscriptionTypeDTO

import io.reactivex.functions.Function

internal object SubscriptionsRepositoryWatchChangesClosure2 : Function<Pair<Int, SubscriptionTypeDTO>, SubscriptionTypeDTO> {
    override fun apply(pair: Pair<Int, SubscriptionTypeDTO>): SubscriptionTypeDTO = pair.second
}
