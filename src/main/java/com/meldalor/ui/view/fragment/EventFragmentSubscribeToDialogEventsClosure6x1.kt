package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.HistoryAdapter

internal class EventFragmentSubscribeToDialogEventsClosure6x1(
        private val subscriber: EventFragmentSubscribeToDialogEventsClosure6,
        private val sellEvent: HistoryAdapter.Event.SellEvent
) : Function1<Float, Unit> {

    /**
     * The float value is not used; the sell request takes its price only from the item's sell
     * condition.
     */
    override fun invoke(value: Float) {
        // On approval the item is sold at the condition's price, or 0.0 without a condition
        subscriber.eventFragment.sellProgressDialog?.requestApproval({
            subscriber.eventFragment.viewModel.sellItem(sellEvent.historyItem.marker.toLong(), sellEvent.historyItem.sellCondition?.price ?: 0.0, true)
        }, {})
    }
}
