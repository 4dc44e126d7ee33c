/*
 * Observer callback that forwards each passport details string it receives straight to the view
 * model's acceptPassportDetails.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISuperSignUpPassportDetailsViewModel

internal class SuperSignUpPassportVerificationFragmentSetupObserversClosure(
    private val viewModel: ISuperSignUpPassportDetailsViewModel
) : (String) -> Unit {

    override fun invoke(details: String) {
        viewModel.acceptPassportDetails(details)
    }
}
