package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter
import io.reactivex.functions.Function

//It is safe cast because it is used with filters
internal object EventFragmentSubscribeToSellEventsClosure2 : Function<HistoryAdapter.Event, HistoryAdapter.Event.SellEvent> {
    /**
     * Throws ClassCastException for any other event type, so this must run after the sell-event
     * filter.
     */
    override fun apply(t: HistoryAdapter.Event) = t as HistoryAdapter.Event.SellEvent
}
