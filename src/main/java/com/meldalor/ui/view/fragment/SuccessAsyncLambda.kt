/*
 * Queues one BetSell analytics event with SUCCESS set to 1 when a sale completes, reaching the
 * analytics controller through the observer's fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController

import org.jetbrains.anko.AnkoAsyncContext

class SuccessAsyncLambda(
    private val observer : CouponHistoryFragmentSetupObserversClosure7
) : (AnkoAsyncContext<CouponHistoryFragment>) -> Unit {
    override fun invoke(receiver: AnkoAsyncContext<CouponHistoryFragment>) {
        // Unlike the failure tasks, no FAIL_REASON is sent; the AnkoAsyncContext receiver is
        // unused.
        observer.fragment.analyticsController
            .postQueueEvent(IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.BetSell,
                IAnalyticController.BetSellGroup.Fields.SUCCESS.key,
                1))
    }

}
