/*
 * Predicate that passes only HistoryAdapter events of the SellEvent kind and rejects every other
 * Event type.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter
import io.reactivex.functions.Predicate

internal object EventFragmentSubscribeToDialogEventsClosure3 : Predicate<HistoryAdapter.Event> {

    override fun test(it: HistoryAdapter.Event): Boolean = it is HistoryAdapter.Event.SellEvent
}
