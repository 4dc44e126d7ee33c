package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SubscriptionItemVO
import com.meldalor.sdk.line.model.Event
import io.reactivex.Observable

/**
 * The favourite events and coupons that the user follows.
 */
interface ISubscriptionsViewModel : ISubscriptionsBaseViewModel {

    val currentEvent: Observable<Event>

    val hasRemovedItems: Observable<Boolean>

    val favorites: Observable<Resource<List<SubscriptionItemVO>>>

    val events: Observable<ISubscriptionsRepository.Event>

    fun loadFavorites()

    fun clearFinishedEvents()

    fun setCurrentEvent(event: Event)
}
