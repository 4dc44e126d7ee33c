/*
 * Function object that ignores the Anko async context it is given and queues a Deposit analytics
 * event with the result field set to "fail", using the analytics controller of the callback's
 * fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Holds the callback; only its fragment is read, to reach the analytics controller.
 */
internal class PaymentFormFragmentGeneralSubmitCallbackOnFailureClosure(val callback: PaymentFormFragment.GeneralSubmitCallback) : (AnkoAsyncContext<PaymentFormFragment.GeneralSubmitCallback>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: AnkoAsyncContext<PaymentFormFragment.GeneralSubmitCallback>) {
        callback.fragment.analyticsController.postQueueEvent(
            IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.Deposit,
                IAnalyticController.DepositGroup.Fields.RESULT.key,
                "fail"
            )
        )
    }
}
