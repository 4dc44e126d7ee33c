/*
 * Base for ident pages shown as dialogs: once the parent has set up the UI, each state the view
 * model emits is passed to the subclass's updateState.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageDialogFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.IBaseSimpleIdentViewModel

abstract class BaseSimpleIdentPageDialogFragment<VM: IBaseSimpleIdentViewModel<S>, S: SimpleIdentViewState> :
        IdentPageDialogFragment<VM>() {

    override fun setupUi(v: View, savedInstanceState: Bundle?) {
        super.setupUi(v, savedInstanceState)

        // Bound to viewLifecycleOwner, so each recreated view gets a fresh observer and the old
        // one is dropped when its view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState->
            updateState(viewState)
        })
    }

    abstract fun updateState(viewState: S)
}
