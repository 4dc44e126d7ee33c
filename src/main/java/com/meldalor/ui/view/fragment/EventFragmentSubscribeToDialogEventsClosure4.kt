/*
 * Casts a HistoryAdapter event down to SellEvent; an event of any other kind makes the cast throw
 * ClassCastException.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter
import io.reactivex.functions.Function

internal object EventFragmentSubscribeToDialogEventsClosure4 : Function<HistoryAdapter.Event, HistoryAdapter.Event.SellEvent> {

    override fun apply(it: HistoryAdapter.Event): HistoryAdapter.Event.SellEvent = it as HistoryAdapter.Event.SellEvent
}
