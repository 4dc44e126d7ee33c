package com.meldalor.line.tablet.ui.viewmodel

import com.meldalor.subscription.domain.model.EventSubscription

import io.reactivex.functions.Function

/**
 * Returns true if the list is not empty.
 *
 */
internal object TabletLineViewModelRemoveAllFavoriteVisibilityClosure : Function<List<EventSubscription>, Boolean> {
    override fun apply(it: List<EventSubscription>): Boolean {
        // A non-empty subscription list makes the remove-all control visible.
        return it.isNotEmpty()
    }
}
