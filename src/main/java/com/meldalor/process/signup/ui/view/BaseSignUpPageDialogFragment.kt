/*
 * Base for sign-up dialog pages: it forwards each view state emitted by the view model to the
 * subclass's updateState.
 */
package com.meldalor.process.signup.ui.view

import android.os.Bundle

import com.meldalor.process.core.ui.view.ProcessPageDialogFragment
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.IBaseSignUpViewModel

abstract class BaseSignUpPageDialogFragment<VM : IBaseSignUpViewModel<S>, S : SignUpViewState> : ProcessPageDialogFragment<VM>() {

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Observing after super.onViewStateRestored means restored view state is in place before
        // updates, and viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            updateState(it)
        }
    }

    abstract fun updateState(state: S)
}
