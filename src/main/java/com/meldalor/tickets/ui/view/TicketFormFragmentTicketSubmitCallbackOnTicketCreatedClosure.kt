/*
 * An async analytics hook for a successfully created ticket: it posts a Withdrawal SUCCESS event
 * with the value 1.
 */
package com.meldalor.tickets.ui.view

import com.meldalor.data.controller.IAnalyticController
import org.jetbrains.anko.AnkoAsyncContext

internal class TicketFormFragmentTicketSubmitCallbackOnTicketCreatedClosure(private val callback: TicketFormFragment.TicketSubmitCallback) : (AnkoAsyncContext<TicketFormFragment.TicketSubmitCallback>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<TicketFormFragment.TicketSubmitCallback>) {
        // The value 1 pairs with the 0 that the unknown-error hook posts under the same group and
        // key. This makes the field act as a success flag.
        callback.fragment.analyticsController.postQueueEvent(
                IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Withdrawal,
                        IAnalyticController.WithdrawalGroup.Fields.SUCCESS.key,
                        1)
        )
    }
}
