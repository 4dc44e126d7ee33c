/*
 * Casts an adapter event to SellEvent and expects the stream to be filtered to that type already,
 * otherwise ClassCastException.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter
import io.reactivex.functions.Function

internal object CouponHistoryFragmentSetupObserversClosure12 : Function<HistoryAdapter.Event, HistoryAdapter.Event.SellEvent> {

    override fun apply(it: HistoryAdapter.Event): HistoryAdapter.Event.SellEvent = it as HistoryAdapter.Event.SellEvent
}
