/*
 * Passes each String it is invoked with to the view model's acceptZip, so an input stream feeds
 * that field.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel

internal class SignUpRemoteOneFragmentSetupObserversClosure24(
    private val model: ISignUpRemoteOneViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        model.acceptZip(value)
    }
}
