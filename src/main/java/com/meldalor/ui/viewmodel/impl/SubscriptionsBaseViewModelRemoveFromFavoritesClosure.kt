/*
 * RxJava Action that, when run, calls the view model's subscriptions repository
 * removeFromFavorites with an id-based filter for one event.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.line.model.Event
import com.meldalor.utils.getActualId
import io.reactivex.functions.Action

internal class SubscriptionsBaseViewModelRemoveFromFavoritesClosure(
    private val model: SubscriptionsBaseViewModel,
    private val event: Event
) : Action {
    override fun run() {
        // Entries are compared by getActualId, not object identity; the predicate is true for
        // every entry whose id differs from the event's.
        model.subscriptionsRepository.removeFromFavorites { it.getActualId() != event.getActualId() }
    }
}
