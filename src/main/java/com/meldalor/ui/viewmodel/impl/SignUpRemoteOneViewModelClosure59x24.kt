/*
 * Publishes each computed submit state, exactly as received, to the owning view model's
 * stateRelay.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel

internal class SignUpRemoteOneViewModelClosure59x24(private val owner: SignUpRemoteOneViewModel) :
    Function1<IProcessStatableViewModel.State, Unit> {
    override fun invoke(state: IProcessStatableViewModel.State) {
        owner.stateRelay.accept(state)
    }
}
