/*
 * Full-page base class that subscribes to the view model's viewState after onViewCreated and sends
 * every value to updateState. It also gives subclasses an injected analytics controller.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IBaseQiwiIdentViewModel

import javax.inject.Inject

abstract class BaseQiwiIdentPageFragment<VM : IBaseQiwiIdentViewModel<S>, S : QiwiIdentViewState>
    : IdentPageFragment<VM>() {

    /**
     * Set by injection, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Super runs first so base setup is done before any state arrives, and LiveData delivers
        // the latest value to the new observer.
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::updateState))
    }

    abstract fun updateState(state: S)
}
