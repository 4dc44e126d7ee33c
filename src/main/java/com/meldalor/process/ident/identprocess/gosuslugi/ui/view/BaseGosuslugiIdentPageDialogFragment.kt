/*
 * Base for identification pages shown as dialogs: once the parent has set up the UI, it observes
 * the view model's state and passes each emitted state to the subclass's updateState.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view

import android.os.Bundle
import android.view.View
import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageDialogFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IBaseGosuslugiIdentViewModel

abstract class BaseGosuslugiIdentPageDialogFragment<VM : IBaseGosuslugiIdentViewModel<S>, S : GosuslugiIdentViewState> :
    IdentPageDialogFragment<VM>() {

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed, and
        // recreating the view does not stack observers.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            updateState(state)
        }
    }

    abstract fun updateState(state: S)
}
