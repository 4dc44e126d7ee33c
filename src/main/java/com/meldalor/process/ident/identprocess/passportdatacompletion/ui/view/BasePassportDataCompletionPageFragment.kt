/*
 * Base for full-page identification fragments in the passport data completion flow. Once the view
 * is created it observes the view model's state and passes each emission to updateState. It also
 * receives an analytics controller through injection for use by subclasses.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IBasePassportDataCompletionViewModel

import javax.inject.Inject

abstract class BasePassportDataCompletionPageFragment<VM : IBasePassportDataCompletionViewModel<S>, S : PassportDataCompletionViewState> : IdentPageFragment<VM>() {

    /**
     * Filled in by dependency injection. Reading it before injection has run throws, because it is
     * lateinit.
     */
    @Inject
    protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is registered after super.onViewCreated, so the base setup has finished before the
        // first state reaches updateState.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            updateState(viewState)
        })
    }

    abstract fun updateState(state: S)
}
