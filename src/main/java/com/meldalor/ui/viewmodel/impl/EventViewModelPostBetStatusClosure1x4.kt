/*
 * Failure branch of bet status reporting. It queues two bet analytics events: first the failure
 * reason, taken from the technical description of the Failure status, then a success value of 0.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController

import org.jetbrains.anko.AnkoAsyncContext

internal class EventViewModelPostBetStatusClosure1x4(private val action: EventViewModelPostBetStatusClosure) : (AnkoAsyncContext<AnkoAsyncContext<EventViewModel>>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<AnkoAsyncContext<EventViewModel>>) {
        // The status must be a Failure. Any other type makes the cast throw before either event is
        // queued, so neither the failure reason nor the success value of 0 is recorded.
        action.model
                .analyticsController
                .postQueueEvent(IAnalyticController.QueueEvent.Event(
                        IAnalyticController.GroupName.Bet,
                        IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                        (action.status as IBetController.Status.Failure).errorData.getTechnicalDescription()))
        action.model
                .analyticsController
                .postQueueEvent(IAnalyticController.QueueEvent.Event(
                        IAnalyticController.GroupName.Bet,
                        IAnalyticController.BetGroup.Fields.SUCCESS.key,
                        0))
    }

}
