/*
 * Passes through only SellEvent adapter events and rejects every other event type in a filtered
 * stream.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter
import io.reactivex.functions.Predicate

internal object CouponHistoryFragmentSetupObserversClosure4 : Predicate<HistoryAdapter.Event> {

    override fun test(it: HistoryAdapter.Event) = it is HistoryAdapter.Event.SellEvent
}
