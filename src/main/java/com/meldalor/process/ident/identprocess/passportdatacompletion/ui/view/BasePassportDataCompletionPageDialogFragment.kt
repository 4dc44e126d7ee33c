/*
 * Base for identification page dialogs in the passport data completion flow that get their view
 * state from a view model. Once setupUi has run, every state the view model emits is passed to
 * updateState. The generics tie the view model to the state type S that subclasses receive.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageDialogFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IBasePassportDataCompletionViewModel

abstract class BasePassportDataCompletionPageDialogFragment<VM : IBasePassportDataCompletionViewModel<S>, S : PassportDataCompletionViewState> : IdentPageDialogFragment<VM>() {

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed
        // and start again for a new view.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            updateState(viewState)
        })
    }

    abstract fun updateState(state: S)
}
