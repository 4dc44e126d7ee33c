/*
 * Keeps the view model so that each call can hand the received bundle to its bundleRelay through
 * accept.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel

// forwards bundles to the bundle relay
internal class SignUpRemoteOneViewModelClosure59x11(private val viewModel: SignUpRemoteOneViewModel) : (ISignUpRemoteOneViewModel.Bundle.Simple) -> Unit {
    override fun invoke(bundle: ISignUpRemoteOneViewModel.Bundle.Simple) {
        viewModel.bundleRelay.accept(bundle)
    }
}
