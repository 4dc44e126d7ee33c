/*
 * Base for full-page remote identification screens. After the view is created, it subscribes the
 * subclass's updateState to the view model's state stream and exposes an injected analytics
 * controller to subclasses.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.ident.identprocess.common.ui.view.IdentPageFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IBaseRemoteIdentViewModel

import javax.inject.Inject

abstract class BaseRemoteIdentPageFragment<VM : IBaseRemoteIdentViewModel<S>, S: RemoteIdentViewState>
    : IdentPageFragment<VM>() {

    @Inject
    protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered after super.onViewCreated so the parent's setup runs first, and it is scoped
        // to the view lifecycle so it is dropped with the view.
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::updateState))
    }

    abstract fun updateState(state: S)
}
