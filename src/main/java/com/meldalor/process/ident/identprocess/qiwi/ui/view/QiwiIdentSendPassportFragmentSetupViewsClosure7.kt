/*
 * Lets the view model's showScreenByType be passed where a (String) -> Unit callback is expected,
 * forwarding the type unchanged.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentSendPassportViewModel

internal class QiwiIdentSendPassportFragmentSetupViewsClosure7(private val viewModel: IQiwiIdentSendPassportViewModel) : (String) -> Unit {

    override fun invoke(type: String) {
        viewModel.showScreenByType(type)
    }
}
