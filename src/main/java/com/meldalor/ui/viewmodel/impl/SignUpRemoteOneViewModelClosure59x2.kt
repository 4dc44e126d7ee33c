/*
 * Forwards each received error flag unchanged to the owning view model's errorsRelay.
 */
package com.meldalor.ui.viewmodel.impl

internal class SignUpRemoteOneViewModelClosure59x2(private val owner: SignUpRemoteOneViewModel) : Function1<Boolean, Unit> {
    override fun invoke(error: Boolean) {
        owner.errorsRelay.accept(error)
    }
}
