/*
 * A no-argument callback, and each call asks the view model to cancel the process through
 * cancelProcess.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentSendPassportViewModel

internal class QiwiIdentSendPassportFragmentSetupViewsClosure9x1(private val viewModel: IQiwiIdentSendPassportViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.cancelProcess()
    }
}
