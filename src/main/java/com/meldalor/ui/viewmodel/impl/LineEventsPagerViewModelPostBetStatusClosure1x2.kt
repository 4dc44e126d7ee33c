/*
 * Handles a failed bet status by posting two Bet-group analytics events: first the error's
 * technical description under the fail-reason field, then 0 under the success field, matching the
 * 1 that the success handler posts.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import org.jetbrains.anko.AnkoAsyncContext

internal class LineEventsPagerViewModelPostBetStatusClosure1x2(
    private val outer: PostBetStatus
) : (AnkoAsyncContext<AnkoAsyncContext<LineEventsPagerViewModel>>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<AnkoAsyncContext<LineEventsPagerViewModel>>) {
        outer.viewModel.analyticsController.postQueueEvent(
            IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.Bet,
                IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                (outer.status as IBetController.Status.Error).errorData.getTechnicalDescription()
            )
        )

        outer.viewModel.analyticsController.postQueueEvent(
            IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.Bet,
                IAnalyticController.BetGroup.Fields.SUCCESS.key,
                0
            )
        )
    }
}
