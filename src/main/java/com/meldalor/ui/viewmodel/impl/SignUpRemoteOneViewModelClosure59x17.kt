/*
 * Passes each detected-errors flag to the view model's errorsRelay through accept.
 */
package com.meldalor.ui.viewmodel.impl

// errors relayss
internal class SignUpRemoteOneViewModelClosure59x17(private val viewModel: SignUpRemoteOneViewModel) : (Boolean) -> Unit {


    override fun invoke(detected: Boolean) {
        viewModel.errorsRelay.accept(detected)
    }
}
