/*
 * Function object that, when invoked, asks the callback's navigator view to go back.
 */
package com.meldalor.ui.view.fragment

internal class PaymentFormFragmentGeneralSubmitCallbackOnSuccessClosure3(val callback: PaymentFormFragment.GeneralSubmitCallback) : () -> Unit {
    override fun invoke() {
        callback.navigatorView.goBack()
    }
}
