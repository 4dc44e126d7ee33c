/*
 * Combines accumulated events with quote changes, quote states, coupon history state and an
 * authorization flag into an EventSubscriptionInfoBundle. Unlike the object closures, this one
 * holds state: the AppFeatures given at construction is passed to EventSubscriptionVMUtil.map on
 * every emission along with the tuple's contents.
 */
package com.meldalor.subscription.ui.viewmodel

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.core.util.extensions.Tuple5
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.history.domain.model.CouponHistoryState
import com.meldalor.subscription.commons.ui.data.EventSubscriptionInfoBundle
import com.meldalor.subscription.ui.util.EventSubscriptionVMUtil

import io.reactivex.functions.Function

internal class EventSubscriptionViewModelClosure9(
    private val appFeatures: AppFeatures
) : Function<Tuple5<EventSubscriptionViewModel.AccumulatedEvents, Map<CompositeQuoteID, QuoteChangeVO>, Map<CompositeQuoteID, QuoteState>,
    CouponHistoryState, Boolean>, EventSubscriptionInfoBundle> {

    override fun apply(tuple: Tuple5<EventSubscriptionViewModel.AccumulatedEvents, Map<CompositeQuoteID, QuoteChangeVO>, Map<CompositeQuoteID, QuoteState>,
        CouponHistoryState, Boolean>): EventSubscriptionInfoBundle {
        // Destructuring follows tuple position. The local names are labels only, and the distinct
        // element types let the compiler catch most reorderings.
        val (eventsBundle, quoteChanges, quoteStates, historyState, isAuthorized) = tuple
        // The three resources go in still wrapped, so the mapper also sees loading or error
        // states. The update-bundle path, by contrast, casts to Success.
        return EventSubscriptionVMUtil.map(
            eventsBundle.subscriptions,
            eventsBundle.liveEventsResource,
            eventsBundle.lineEventsResource,
            eventsBundle.logosResource,
            quoteChanges,
            quoteStates,
            appFeatures,
            historyState,
            isAuthorized
        )
    }
}
