/*
 * Posts the amount typed into the withdrawal form's money field as an analytics queue event; the
 * AnkoAsyncContext argument is unused.
 */
package com.meldalor.ui.view.fragment

import android.view.View
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.form.FormManager
import org.jetbrains.anko.AnkoAsyncContext
import timber.log.Timber

internal class TicketFormFragmentSubmitInlinedAlsoLambda1(private val view: View?,
                                                          private val fragment: TicketFormFragment)
    : (AnkoAsyncContext<TicketFormFragment>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<TicketFormFragment>) {
        try {
            fragment.analyticsController.postQueueEvent(
                    IAnalyticController.QueueEvent.Event(IAnalyticController.GroupName.Withdrawal,
                            IAnalyticController.WithdrawalGroup.Fields.AMOUNT.key,
                            (view as FormManager.MoneyTextViewGlue).text.toString().toDouble()))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
