/*
 * Passes each String it is invoked with to the view model's acceptPassportIssuerCode, so an input
 * stream feeds that field.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel

internal class SignUpRemoteOneFragmentSetupObserversClosure18(
    private val model: ISignUpRemoteOneViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        model.acceptPassportIssuerCode(value)
    }
}
