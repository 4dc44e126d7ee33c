/*
 * Runs in the background for a sale that ended in Failure and queues two BetSell analytics events:
 * the technical description of the failure's error data under FAIL_REASON, then SUCCESS set to 0.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController

import org.jetbrains.anko.AnkoAsyncContext

class FailureAsyncLambda(
    private val observer : CouponHistoryFragmentSetupObserversClosure7,
    private val betStatus : IBetController.SellStatus
) : (AnkoAsyncContext<CouponHistoryFragment>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<CouponHistoryFragment>) {
        // The cast to Failure holds only because Closure7 builds this task only in its Failure
        // branch; any other status would throw ClassCastException.
        observer.fragment.analyticsController
            .postQueueEvent(IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.BetSell,
                IAnalyticController.BetSellGroup.Fields.FAIL_REASON.key,
                (betStatus as IBetController.SellStatus.Failure).errorData.getTechnicalDescription()
            ))
        // The value 0 records an unsuccessful sale, as the Denied and Error tasks also do.
        observer.fragment.analyticsController
            .postQueueEvent(IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.BetSell,
                IAnalyticController.BetSellGroup.Fields.SUCCESS.key,
                0
            ))
    }

}
