/*
 * Observer callback that forwards each DocType it receives to the view model's acceptDocType, with
 * no filtering or conversion.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.DocType
import com.meldalor.ui.viewmodel.contract.ISuperSignUpPassportDetailsViewModel

internal class SuperSignUpPassportVerificationFragmentSetupObserversClosure2(
    private val viewModel: ISuperSignUpPassportDetailsViewModel
) : (DocType) -> Unit {

    override fun invoke(docType: DocType) {
        viewModel.acceptDocType(docType)
    }
}
