/*
 * Keeps a HistoryAdapter event only when it is a SellEvent and rejects every other event type.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter
import io.reactivex.functions.Predicate

internal object EventFragmentSubscribeToSellEventsClosure : Predicate<HistoryAdapter.Event> {
    override fun test(t: HistoryAdapter.Event) = t is HistoryAdapter.Event.SellEvent
}
