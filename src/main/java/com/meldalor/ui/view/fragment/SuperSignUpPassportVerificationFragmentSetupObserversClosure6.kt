/*
 * Observer callback that passes every timestamp it receives, as a Long, unchanged to the view
 * model's acceptTimestamp.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISuperSignUpPassportDetailsViewModel

internal class SuperSignUpPassportVerificationFragmentSetupObserversClosure6(
    private val viewModel: ISuperSignUpPassportDetailsViewModel
) : (Long) -> Unit {

    override fun invoke(timestamp: Long) {
        viewModel.acceptTimestamp(timestamp)
    }
}
