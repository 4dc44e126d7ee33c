/*
 * Base for full-screen ident pages, with the same flow as the dialog-based base: after
 * onViewCreated, each view model state goes to updateState, and subclasses also get an injected
 * analytics controller.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.IBaseSimpleIdentViewModel
import javax.inject.Inject

abstract class BaseSimpleIdentPageFragment<VM: IBaseSimpleIdentViewModel<S>, S: SimpleIdentViewState> :
        IdentPageFragment<VM>() {

    @Inject
    protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties delivery to the view, so updates stop once the
        // view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState->
            updateState(viewState)
        })
    }

    abstract fun updateState(viewState: S)
}
