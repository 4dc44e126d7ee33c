/*
 * Runs in the background for a denied sale and queues two BetSell analytics events: the denial
 * reason as text under FAIL_REASON, then SUCCESS with the value 0.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.utils.deinalReasonAsText

import org.jetbrains.anko.AnkoAsyncContext

class DeniedAsyncLambda(
    private val observer : CouponHistoryFragmentSetupObserversClosure7,
    private val betStatus : IBetController.SellStatus
) : (AnkoAsyncContext<CouponHistoryFragment>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<CouponHistoryFragment>) {
        // The cast holds only because Closure7 builds this task just for Denied; any other status
        // would throw ClassCastException here.
        observer.fragment.analyticsController
            .postQueueEvent(IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.BetSell,
                IAnalyticController.BetSellGroup.Fields.FAIL_REASON.key,
                deinalReasonAsText(betStatus as IBetController.SellStatus.Denied)
            ))
        // The value 0 marks the sale as failed, against 1 in SuccessAsyncLambda.
        observer.fragment.analyticsController
            .postQueueEvent(IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.BetSell,
                IAnalyticController.BetSellGroup.Fields.SUCCESS.key,
                0
            ))
    }

}
