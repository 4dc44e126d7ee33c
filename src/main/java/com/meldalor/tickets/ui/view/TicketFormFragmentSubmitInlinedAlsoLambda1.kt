/*
 * Reports the withdrawal amount typed into a form field to analytics as a Withdrawal group event
 * under the AMOUNT key.
 */
package com.meldalor.tickets.ui.view

import android.view.View
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.form.FormManager
import org.jetbrains.anko.AnkoAsyncContext
import timber.log.Timber

internal class TicketFormFragmentSubmitInlinedAlsoLambda1(private val view: View?,
                                                          private val fragment: TicketFormFragment) : (AnkoAsyncContext<TicketFormFragment>) -> Unit {
    /**
     * Takes an Anko async context but never uses it. The view and the fragment come from the
     * constructor.
     */
    override fun invoke(asyncContext: AnkoAsyncContext<TicketFormFragment>) {
        try {
            fragment.analyticsController.postQueueEvent(
                    IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Withdrawal,
                            IAnalyticController.WithdrawalGroup.Fields.AMOUNT.key,
                            (view as FormManager.MoneyTextViewGlue).text.toString().toDouble())
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
