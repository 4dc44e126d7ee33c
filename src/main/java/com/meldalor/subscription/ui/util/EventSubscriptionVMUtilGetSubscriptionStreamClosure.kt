/*
 * Turns subscriptions keyed by event id into the input of the next stream step: the ids of live
 * events, the ids of all other events, the team ids, and the subscriptions themselves in map
 * iteration order.
 */
package com.meldalor.subscription.ui.util

import com.meldalor.core.util.extensions.Tuple4
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscription
import io.reactivex.functions.Function

internal object EventSubscriptionVMUtilGetSubscriptionStreamClosure : Function<Map<Int, EventSubscription>, Tuple4<ArrayList<Int>, ArrayList<Int>, HashSet<Int>, List<EventSubscription>>> {

    // Splits subscribed event ids into live and other ones and collects the ids of all teams involved
    override fun apply(
        map: Map<Int, EventSubscription>
    ): Tuple4<ArrayList<Int>, ArrayList<Int>, HashSet<Int>, List<EventSubscription>> {
        val liveEvents = arrayListOf<Int>()
        val lineEvents = arrayListOf<Int>()
        val teamsIds = hashSetOf<Int>()

        map.forEach { (id, subscription) ->
            when (subscription.lineType) {
                LineType.LIVE -> liveEvents += id
                else -> lineEvents += id
            }
            // A null team id is skipped, and the set removes duplicates, so teams 7 and 9 in one
            // event and 7 and 3 in another give {7, 9, 3}.
            subscription.team1Id?.let { teamsIds += it }
            subscription.team2Id?.let { teamsIds += it }
        }
        return Tuple4(liveEvents, lineEvents, teamsIds, map.values.toList())
    }
}
