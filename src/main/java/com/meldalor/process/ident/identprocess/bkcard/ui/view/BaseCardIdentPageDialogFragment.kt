/*
 * Base for card identification dialog pages that, after the parent's setupUi, forwards each state
 * the view model emits to the subclass's updateState.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.IBaseCardIdentViewModel
import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageDialogFragment

abstract class BaseCardIdentPageDialogFragment<VM : IBaseCardIdentViewModel<S>, S : CardIdentViewState> : IdentPageDialogFragment<VM>() {

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume on a
        // recreated view.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState -> updateState(viewState) })
    }

    abstract fun updateState(state: S)
}
