/*
 * Function object that queues a Deposit analytics event with the amount typed into the money view
 * as its value field, sent as a whole number.
 */
package com.meldalor.ui.view.fragment

import android.view.View
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.form.FormManager
import org.jetbrains.anko.AnkoAsyncContext
import timber.log.Timber

internal class PaymentFormFragmentSubmitInlinedAlsoLambda1(
    val moneyView: View?,
    val fragment: PaymentFormFragment
) : (AnkoAsyncContext<PaymentFormFragment>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: AnkoAsyncContext<PaymentFormFragment>) {
        try {
            // Text "12.75" parses to 12.75 and truncates to 12; a null view, a view of another
            // type, or text that is not a number throws before any event is posted.
            fragment.analyticsController.postQueueEvent(
                IAnalyticController.QueueEvent.Event(
                    IAnalyticController.GroupName.Deposit,
                    IAnalyticController.DepositGroup.Fields.VALUE.key,
                    ((moneyView as FormManager.MoneyTextViewGlue).text.toString().toDouble()).toInt()
                )
            )
        } catch (e: Exception) {
            // Failures are only logged, so nothing is posted for them.
            Timber.e(e)
        }
    }
}
