/*
 * Base for dialog-style remote identification pages that bind a view model's state stream to a
 * subclass renderer. The observer is attached after the parent's UI setup, and every emitted state
 * goes to updateState.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageDialogFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IBaseRemoteIdentViewModel

abstract class BaseRemoteIdentPageDialogFragment<VM : IBaseRemoteIdentViewModel<S>, S: RemoteIdentViewState>
    : IdentPageDialogFragment<VM>() {

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Using viewLifecycleOwner stops updates when the view is destroyed and avoids stacking
        // observers when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::updateState))
    }

    /**
     * Called with each state the view model emits while the view's lifecycle is active.
     */
    abstract fun updateState(state: S)
}
