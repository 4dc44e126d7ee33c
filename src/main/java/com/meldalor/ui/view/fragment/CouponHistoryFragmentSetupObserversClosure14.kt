/*
 * Handles a sell event by opening a progress dialog for the chosen history item. After an RxTimer
 * fires on the UI, it asks that dialog for approval and, once approved, tells the view model to
 * sell the item.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.Router
import com.meldalor.ui.view.adapter.HistoryAdapter
import com.meldalor.utils.RxTimer

internal class CouponHistoryFragmentSetupObserversClosure14(
    private val fragment: CouponHistoryFragment
) : Function1<HistoryAdapter.Event.SellEvent, Unit> {

    override fun invoke(event: HistoryAdapter.Event.SellEvent) {

        fragment.progressDialog = Router.sellProgress(
            event.historyItem.marker.toLong(),
            event.historyItem.betSellSetting.value
        )

        // fragmentManager!! throws if the fragment has no fragment manager when the event arrives.
        fragment.progressDialog?.show(fragment.fragmentManager!!, "progress_animation")

        fragment.reactOnUi(RxTimer(200, 200), {
            fragment.progressDialog?.requestApproval(
                {
                    // If the item has no sell condition, a price of 0.0 is sent.
                    fragment.viewModel.sellItem(
                        event.historyItem.marker.toLong(),
                        event.historyItem.sellCondition?.price ?: 0.0,
                        true
                    )
                },
                { }
            )
        })
    }
}
