/*
 * Success branch of bet status reporting. It sends the coupon's client balance to the user
 * controller when that balance is present, then queues a bet analytics event with a success value
 * of 1.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController

import org.jetbrains.anko.AnkoAsyncContext

internal class EventViewModelPostBetStatusClosure1x1(private val action: EventViewModelPostBetStatusClosure) : (AnkoAsyncContext<AnkoAsyncContext<EventViewModel>>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<AnkoAsyncContext<EventViewModel>>) {
        (action.status as IBetController.Status.Success).coupon.clientSaldo?.let {
            action.model.userController.updateUserSaldo(it)
        }
        action.model
                .analyticsController
                .postQueueEvent(IAnalyticController.QueueEvent.Event(
                        IAnalyticController.GroupName.Bet,
                        IAnalyticController.BetGroup.Fields.SUCCESS.key,
                        1))
    }

}
