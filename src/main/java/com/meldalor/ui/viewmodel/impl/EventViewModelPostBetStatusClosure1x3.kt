/*
 * Coupon-change branch of bet status reporting. The failure reason is what
 * BaseBettableViewModel.compareCoupons returns for the old coupon and the change, and it is queued
 * before a success value of 0.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController

import org.jetbrains.anko.AnkoAsyncContext

internal class EventViewModelPostBetStatusClosure1x3(private val action: EventViewModelPostBetStatusClosure) : (AnkoAsyncContext<AnkoAsyncContext<EventViewModel>>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<AnkoAsyncContext<EventViewModel>>) {
        // The status is cast to CouponChange twice. A status of any other type throws here, before
        // either event is queued.
        action.model
                .analyticsController
                .postQueueEvent(IAnalyticController.QueueEvent.Event(
                        IAnalyticController.GroupName.Bet,
                        IAnalyticController.BetGroup.Fields.FAIL_REASON.key,
                        BaseBettableViewModel.compareCoupons((action.status as IBetController.Status.CouponChange).oldCoupon, (action.status as IBetController.Status.CouponChange).change)))
        action.model
                .analyticsController
                .postQueueEvent(IAnalyticController.QueueEvent.Event(
                        IAnalyticController.GroupName.Bet,
                        IAnalyticController.BetGroup.Fields.SUCCESS.key,
                        0))
    }

}
