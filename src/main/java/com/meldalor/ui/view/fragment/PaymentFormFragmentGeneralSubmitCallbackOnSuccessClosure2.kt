/*
 * Function object that ignores the Anko async context it gets and queues a Deposit analytics event
 * whose result field is "success", using the callback fragment's analytics controller.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Only the callback's fragment is read, for its analytics controller.
 */
internal class PaymentFormFragmentGeneralSubmitCallbackOnSuccessClosure2(val callback: PaymentFormFragment.GeneralSubmitCallback) : (AnkoAsyncContext<PaymentFormFragment.GeneralSubmitCallback>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: AnkoAsyncContext<PaymentFormFragment.GeneralSubmitCallback>) {
        callback.fragment.analyticsController.postQueueEvent(
            IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.Deposit,
                IAnalyticController.DepositGroup.Fields.RESULT.key,
                "success"
            )
        )
    }
}
