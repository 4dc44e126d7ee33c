/*
 * Combines a dialog event with a sell event and returns the sell event unchanged, so the dialog
 * event serves only as a trigger and its content is discarded.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.ui.viewmodel.contract.IHistoryViewModel
import io.reactivex.functions.BiFunction

internal object CouponHistoryFragmentSetupObserversClosure13 : BiFunction<IHistoryViewModel.DialogEvent, HistoryAdapter.Event.SellEvent, HistoryAdapter.Event.SellEvent> {
    override fun apply(
        dialogEvent: IHistoryViewModel.DialogEvent,
        sellEvent: HistoryAdapter.Event.SellEvent
    ): HistoryAdapter.Event.SellEvent = sellEvent
}
