/*
 * Passes each Long it is invoked with to the view model's acceptPassportDate, so a date stream
 * feeds that field.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel

internal class SignUpRemoteOneFragmentSetupObserversClosure21(
    private val model: ISignUpRemoteOneViewModel
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        model.acceptPassportDate(value)
    }
}
