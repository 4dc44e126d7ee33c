/*
 * Shows a sell progress dialog for a sell event and then starts timed follow-up work. The dialog
 * is built from the item's marker and sell setting value and stored in the fragment's shared
 * sellProgressDialog field. The show call uses the "progress_animation" tag.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.Router
import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.utils.RxTimer

internal class EventFragmentSubscribeToDialogEventsClosure6(internal val eventFragment: EventFragment)
    : (HistoryAdapter.Event.SellEvent) -> Unit {
    override fun invoke(event: HistoryAdapter.Event.SellEvent) {
        with(eventFragment) {
            sellProgressDialog = Router.sellProgress(
                    marker = event.historyItem.marker.toLong(),
                    change = event.historyItem.betSellSetting.value
            )
            // fragmentManager!! throws if the fragment is not attached when the event arrives.
            sellProgressDialog?.show(fragmentManager!!, "progress_animation")
        }
        eventFragment.reactOnUi(RxTimer(200L, 200L), EventFragmentSubscribeToDialogEventsClosure6x1(this, event))
    }
}
