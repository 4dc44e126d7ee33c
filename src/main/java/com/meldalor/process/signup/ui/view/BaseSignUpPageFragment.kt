/*
 * Base for sign-up page fragments: once the view exists it routes every view state from the view
 * model into the abstract updateState, and it gives subclasses an injected analytics controller.
 */
package com.meldalor.process.signup.ui.view

import android.os.Bundle
import android.view.View

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.core.ui.view.ProcessPageFragment
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.IBaseSignUpViewModel

import javax.inject.Inject

abstract class BaseSignUpPageFragment<VM : IBaseSignUpViewModel<S>, S: SignUpViewState> : ProcessPageFragment<VM>() {

    /**
     * Filled by injection; as a lateinit property it throws if read before injection has run.
     */
    @Inject
    protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner makes each recreated view subscribe afresh,
        // while observers of destroyed views are removed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            updateState(it)
        }
    }

    abstract fun updateState(state: S)
}
