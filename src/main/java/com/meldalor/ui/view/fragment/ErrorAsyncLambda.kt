/*
 * Runs in the background for a sale that ended in Error and queues two BetSell analytics events:
 * the technical description of the error data under FAIL_REASON, then SUCCESS with the value 0.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController

import org.jetbrains.anko.AnkoAsyncContext

class ErrorAsyncLambda(
    private val observer : CouponHistoryFragmentSetupObserversClosure7,
    private val betStatus : IBetController.SellStatus
) : (AnkoAsyncContext<CouponHistoryFragment>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<CouponHistoryFragment>) {
        // The cast to Error relies on Closure7 creating this task only in its Error branch; any
        // other status would throw ClassCastException.
        observer.fragment.analyticsController
            .postQueueEvent(IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.BetSell,
                IAnalyticController.BetSellGroup.Fields.FAIL_REASON.key,
                (betStatus as IBetController.SellStatus.Error).errorData.getTechnicalDescription()
            ))
        // Posted after the reason, so the failure flag always follows its cause in the queue.
        observer.fragment.analyticsController
            .postQueueEvent(IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.BetSell,
                IAnalyticController.BetSellGroup.Fields.SUCCESS.key,
                0
            ))
    }

}
