/*
 * An async analytics hook for an unknown submit error: it posts a Withdrawal SUCCESS event with
 * the value 0.
 */
package com.meldalor.tickets.ui.view

import com.meldalor.data.controller.IAnalyticController
import org.jetbrains.anko.AnkoAsyncContext

internal class TicketFormFragmentTicketSubmitCallbackOnUnknownErrorClosure(private val callback: TicketFormFragment.TicketSubmitCallback) : (AnkoAsyncContext<TicketFormFragment.TicketSubmitCallback>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<TicketFormFragment.TicketSubmitCallback>) {
        // This uses the same group and key as the ticket-created hook, which posts 1. Only the
        // value tells failure from success.
        callback.fragment.analyticsController.postQueueEvent(
                IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Withdrawal,
                        IAnalyticController.WithdrawalGroup.Fields.SUCCESS.key,
                        0)
        )
    }
}
