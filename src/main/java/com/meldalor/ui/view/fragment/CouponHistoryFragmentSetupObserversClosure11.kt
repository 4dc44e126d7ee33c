/*
 * Lets only SellEvent instances through, dropping every other adapter event from a filtered
 * stream.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter
import io.reactivex.functions.Predicate

internal object CouponHistoryFragmentSetupObserversClosure11 : Predicate<HistoryAdapter.Event> {

    override fun test(it: HistoryAdapter.Event) = it is HistoryAdapter.Event.SellEvent
}
