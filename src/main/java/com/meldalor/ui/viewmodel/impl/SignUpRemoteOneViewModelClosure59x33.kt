/*
 * Publishes each assembled Full bundle to the owning view model's bundleRelay, which is the only
 * effect of invoking it.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel

internal class SignUpRemoteOneViewModelClosure59x33(private val owner: SignUpRemoteOneViewModel) :
    Function1<ISignUpRemoteOneViewModel.Bundle.Full, Unit> {
    override fun invoke(bundle: ISignUpRemoteOneViewModel.Bundle.Full) {
        owner.bundleRelay.accept(bundle)
    }
}
