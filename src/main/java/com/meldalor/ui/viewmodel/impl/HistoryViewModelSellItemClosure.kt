/*
 * Posts a bet-sell analytics event whose previous-canceled field is 1 when the view model's
 * sell-cancellation storage holds an item with this marker, else 0; call does the same, so the
 * work can run as a Callable.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController

import java.util.concurrent.Callable

internal class HistoryViewModelSellItemClosure(
    private val viewModel: HistoryViewModel,
    private val marker: Long
) : Callable<Unit> {
    override fun call() {
        postPrevCanceled()
    }

    fun postPrevCanceled() {
        viewModel.analyticsController.postQueueEvent(
            IAnalyticController.QueueEvent.PivotalEvent(
                IAnalyticController.GroupName.BetSell,
                IAnalyticController.BetSellGroup.Fields.PREV_CANCELED.key,
                if (viewModel.sellCancellationStorage
                        .findItem { it.marker == marker } != null
                ) 1 else 0
            )
        )
    }
}
