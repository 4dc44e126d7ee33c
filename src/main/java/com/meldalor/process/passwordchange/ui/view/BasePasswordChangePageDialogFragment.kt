/*
 * Base for password change pages shown as dialogs. Each typed view-state emission from the view
 * model is sent to the subclass's updateState.
 */
package com.meldalor.process.passwordchange.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.process.core.ui.view.ProcessPageDialogFragment
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.IBasePasswordChangeViewModel

abstract class BasePasswordChangePageDialogFragment<VM : IBasePasswordChangeViewModel<S>, S : PasswordChangeViewState> :
    ProcessPageDialogFragment<VM>() {

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // The observer is registered after the parent's setupUi and is tied to viewLifecycleOwner,
        // so updates stop when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState -> updateState(viewState) })
    }

    abstract fun updateState(state: S)
}
