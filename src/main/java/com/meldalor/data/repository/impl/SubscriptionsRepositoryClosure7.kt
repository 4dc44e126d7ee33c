/*
 * BiFunction that wraps a resource of event lists and a list of subscription items, both
 * unchanged, into one SubscriptionsRepository.UpdatePayloadDTO.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventVO

import io.reactivex.functions.BiFunction

internal object SubscriptionsRepositoryClosure7 : BiFunction<Resource<List<EventVO>>, List<SubscriptionItemDTO>, SubscriptionsRepository.UpdatePayloadDTO> {
    /**
     * The resource comes first and the item list second, in the same order the payload constructor
     * takes them.
     */
    override fun apply(update: Resource<List<EventVO>>, favoriteItems: List<SubscriptionItemDTO>): SubscriptionsRepository.UpdatePayloadDTO {
        return SubscriptionsRepository.UpdatePayloadDTO(update, favoriteItems)
    }
}
