/*
 * Dispatches a bet placement status to one of five follow-up tasks, each started through doAsync
 * on the given context and handed this closure so it can reach the model and status.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IBetController
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync

internal class EventViewModelPostBetStatusClosure(
    val model: EventViewModel,
    val status: IBetController.Status
) : (AnkoAsyncContext<EventViewModel>) -> Unit {

    override fun invoke(context: AnkoAsyncContext<EventViewModel>) {
        // Any status subtype not matched below is ignored, and no task is started for it.
        when (status) {
            is IBetController.Status.Success -> context.doAsync(task = EventViewModelPostBetStatusClosure1x1(this))
            is IBetController.Status.Error -> context.doAsync(task = EventViewModelPostBetStatusClosure1x2(this))
            is IBetController.Status.CouponChange -> context.doAsync(task = EventViewModelPostBetStatusClosure1x3(this))
            is IBetController.Status.Failure -> context.doAsync(task = EventViewModelPostBetStatusClosure1x4(this))
            is IBetController.Status.ResultUnknown -> context.doAsync(task = EventViewModelPostBetStatusClosure1x5(this))
            else -> {}
        }
    }
}
