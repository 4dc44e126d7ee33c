/*
 * Base for card identification pages that, after the parent's onViewCreated, subscribe to the view
 * model's state and pass each emitted state to updateState, and that give subclasses an injected
 * analytics controller.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.IBaseCardIdentViewModel
import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageFragment
import javax.inject.Inject

abstract class BaseCardIdentPageFragment<VM : IBaseCardIdentViewModel<S>, S : CardIdentViewState> : IdentPageFragment<VM>() {

    /**
     * Filled by dependency injection, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState -> updateState(viewState) })
    }

    abstract fun updateState(state: S)
}
