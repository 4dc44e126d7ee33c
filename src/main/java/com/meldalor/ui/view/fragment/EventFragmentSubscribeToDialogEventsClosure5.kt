/*
 * Combiner that takes a dialog event together with a sell event but returns only the sell event,
 * so the dialog event's content is discarded and it only marks when the result is emitted.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.ui.viewmodel.contract.IHistoryViewModel
import io.reactivex.functions.BiFunction

internal object EventFragmentSubscribeToDialogEventsClosure5 : BiFunction<IHistoryViewModel.DialogEvent, HistoryAdapter.Event.SellEvent, HistoryAdapter.Event.SellEvent> {

    override fun apply(
            event: IHistoryViewModel.DialogEvent,
            sellEvent: HistoryAdapter.Event.SellEvent
    ): HistoryAdapter.Event.SellEvent = sellEvent
}
