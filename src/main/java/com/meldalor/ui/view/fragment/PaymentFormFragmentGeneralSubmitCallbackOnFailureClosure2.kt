/*
 * Function object that ignores its Anko async context and queues a Deposit analytics event whose
 * result field is "fail", sent through the analytics controller of the callback's fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Only the callback's fragment is used, to reach the analytics controller.
 */
internal class PaymentFormFragmentGeneralSubmitCallbackOnFailureClosure2(val callback: PaymentFormFragment.GeneralSubmitCallback) : (AnkoAsyncContext<PaymentFormFragment.GeneralSubmitCallback>) -> Unit {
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
