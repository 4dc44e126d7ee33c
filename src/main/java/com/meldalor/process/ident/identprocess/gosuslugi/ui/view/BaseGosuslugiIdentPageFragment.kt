/*
 * Base for identification pages shown as full fragments. After the parent's onViewCreated, it
 * observes the view model's state for the view's lifetime and forwards each state to the
 * subclass's updateState. It also gives subclasses an injected analytics controller.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view

import android.os.Bundle
import android.view.View
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IBaseGosuslugiIdentViewModel
import javax.inject.Inject

abstract class BaseGosuslugiIdentPageFragment<VM : IBaseGosuslugiIdentViewModel<S>, S : GosuslugiIdentViewState> :
    IdentPageFragment<VM>() {

    /**
     * Set by injection; as a lateinit, reading it before injection has run throws.
     */
    @Inject
    protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            updateState(state)
        }
    }

    abstract fun updateState(state: S)
}
