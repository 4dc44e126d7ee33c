/*
 * Converts a coupon update response into a resource of events as an RxJava mapping step; error
 * code zero counts as success, and any other code becomes an error carrying that code and message.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventVO
import com.meldalor.sdk.bet.response.CouponUpdateResponse
import io.reactivex.functions.Function

internal object BetControllerUpdateClosure : Function<CouponUpdateResponse, Resource<List<EventVO>>> {
    override fun apply(response: CouponUpdateResponse): Resource<List<EventVO>> {
        return if (response.errorCode == 0) {
            // Entries without an event are skipped, so the list can be shorter than the item map.
            val events = response.items.values
                .filter { it.event != null }
                .map {
                    val event = it.event!!
                    val quote = it.quote
                    EventVO.fromDTO(event, quote)
                }
            Resource.Success(events, Resource.Source.ACTIVE)
        } else {
            Resource.Error(response.errorCode, null, response.errorMessage)
        }
    }
}
