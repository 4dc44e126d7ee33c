/*
 * Posts a withdrawal SUCCESS analytics event with value 0 through the analytics controller of the
 * callback's fragment; the async context is ignored.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import org.jetbrains.anko.AnkoAsyncContext

internal class TicketFormFragmentTicketSubmitCallbackOnUnknownErrorClosure(private val callback: TicketFormFragment.TicketSubmitCallback)
    : (AnkoAsyncContext<TicketFormFragment.TicketSubmitCallback>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<TicketFormFragment.TicketSubmitCallback>) {
        // Zero marks failure; the ticket-created closure posts 1 under this same key.
        callback.fragment.analyticsController.postQueueEvent(
                IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Withdrawal,
                        IAnalyticController.WithdrawalGroup.Fields.SUCCESS.key, 0))
    }
}
