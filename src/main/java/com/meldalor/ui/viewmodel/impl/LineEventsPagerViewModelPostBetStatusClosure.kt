/*
 * Sends a bet controller status to the work that status needs, inside an Anko async context for
 * the pager view model. Success and Error statuses are each wrapped with the view model in
 * PostBetStatus and handed to their own task closure, started with doAsync. Failure and
 * ResultUnknown each start a background task that queues two Bet-group analytics events on the
 * view model's analytics controller. Any other status does nothing.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync

/**
 * Holds the view model and status given at construction, so invoke needs only the async receiver;
 * its type matches the task parameter of Anko's doAsync.
 */
internal class LineEventsPagerViewModelPostBetStatusClosure(
        internal val viewModel: LineEventsPagerViewModel,
        internal val status: IBetController.Status
) : (AnkoAsyncContext<LineEventsPagerViewModel>) -> Unit {

    override fun invoke(receiver: AnkoAsyncContext<LineEventsPagerViewModel>) {
        // The when is a statement, so any status not matched below falls into the empty else
        // branch and is ignored.
        when(status) {
            is IBetController.Status.Success ->
                receiver.doAsync(task = LineEventsPagerViewModelPostBetStatusClosure1x1(PostBetStatus(status, viewModel)))

            is IBetController.Status.Error ->
                receiver.doAsync(task = LineEventsPagerViewModelPostBetStatusClosure1x2(PostBetStatus(status, viewModel)))

            // Send analytics event about bet failure
            is IBetController.Status.Failure ->
                receiver.doAsync {
                    // The fail reason, taken from the error data's technical description, is
                    // queued first, followed by a SUCCESS value of 0; both go to the Bet group.
                    viewModel.analyticsController.postQueueEvent(
                            IAnalyticController.QueueEvent.Event(
                                    IAnalyticController.GroupName.Bet,
                                    IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                                    (status as IBetController.Status.Failure).errorData.getTechnicalDescription()
                            )
                    )
                    viewModel.analyticsController.postQueueEvent(
                            IAnalyticController.QueueEvent.Event(
                                    IAnalyticController.GroupName.Bet,
                                    IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                    0
                            )
                    )
                }

            // Send analytics event about bet result unknown
            is IBetController.Status.ResultUnknown ->
                receiver.doAsync {
                    // Same two events as the Failure branch, built from the ResultUnknown error
                    // data, so an unknown result is also recorded with SUCCESS set to 0.
                    viewModel.analyticsController.postQueueEvent(
                            IAnalyticController.QueueEvent.Event(
                                    IAnalyticController.GroupName.Bet,
                                    IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                                    (status as IBetController.Status.ResultUnknown).errorData.getTechnicalDescription()
                            )
                    )
                    viewModel.analyticsController.postQueueEvent(
                            IAnalyticController.QueueEvent.Event(
                                    IAnalyticController.GroupName.Bet,
                                    IAnalyticController.BetGroup.Fields.SUCCESS.key,
                                    0
                            )
                    )
                }
            else -> {}
        }
    }
}
