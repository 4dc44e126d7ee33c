/*
 * Posts a withdrawal SUCCESS analytics event with value 1 through the analytics controller of the
 * callback's fragment; the async context is ignored.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import org.jetbrains.anko.AnkoAsyncContext

internal class TicketFormFragmentTicketSubmitCallbackOnTicketCreatedClosure(private val callback: TicketFormFragment.TicketSubmitCallback)
    : (AnkoAsyncContext<TicketFormFragment.TicketSubmitCallback>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<TicketFormFragment.TicketSubmitCallback>) {
        // The unknown-error closure posts 0 under this same key.
        callback.fragment.analyticsController.postQueueEvent(
                IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Withdrawal,
                        IAnalyticController.WithdrawalGroup.Fields.SUCCESS.key, 1))
    }
}
