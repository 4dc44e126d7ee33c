/*
 * Groups the view objects to display with the subscriptions whose events have finished, and the
 * finished list defaults to empty.
 */
package com.meldalor.subscription.commons.ui.data

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.subscription.api.domain.data.EventSubscription

class EventSubscriptionInfoBundle(
    val items: List<IViewObject>,
    val finishedEvents: List<EventSubscription> = emptyList()
) {
    companion object {
        /**
         * Builds a bundle holding only this one view object and no finished events.
         */
        fun wrap(viewObject: IViewObject): EventSubscriptionInfoBundle {
            return EventSubscriptionInfoBundle(items = listOf(viewObject))
        }
    }
}
