/*
 * Dialog-page base class that, after the parent sets up its UI, passes each viewState value of
 * type S to the subclass's updateState.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageDialogFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IBaseQiwiIdentViewModel

abstract class BaseQiwiIdentPageDialogFragment<VM : IBaseQiwiIdentViewModel<S>, S : QiwiIdentViewState>
    : IdentPageDialogFragment<VM>() {

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not add duplicate observers.
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::updateState))
    }

    abstract fun updateState(state: S)
}
