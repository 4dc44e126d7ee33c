/*
 * Function object that ignores its Anko async context and queues a Deposit analytics event with
 * the result field set to "error", using the analytics controller of the callback's fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import org.jetbrains.anko.AnkoAsyncContext

/**
 * The callback is held only to reach its fragment's analytics controller.
 */
internal class PaymentFormFragmentPaymentSubmitCallbackOnUnknownErrorClosure(val callback: PaymentFormFragment.PaymentSubmitCallback) : (AnkoAsyncContext<PaymentFormFragment.PaymentSubmitCallback>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: AnkoAsyncContext<PaymentFormFragment.PaymentSubmitCallback>) {
        callback.fragment.analyticsController.postQueueEvent(
            IAnalyticController.QueueEvent.Event(
                IAnalyticController.GroupName.Deposit,
                IAnalyticController.DepositGroup.Fields.RESULT.key,
                "error"
            )
        )
    }
}
