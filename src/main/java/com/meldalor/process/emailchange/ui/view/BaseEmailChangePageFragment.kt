/*
 * Shared base for the email change page fragments: once the view exists, it subscribes to the view
 * model's viewState and hands each emitted state to the subclass's updateState.
 */
package com.meldalor.process.emailchange.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.core.ui.view.ProcessPageFragment
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState
import com.meldalor.process.emailchange.ui.viewmodel.IBaseEmailChangeViewModel
import javax.inject.Inject

abstract class BaseEmailChangePageFragment<VM : IBaseEmailChangeViewModel<P>, P : EmailChangeViewState> : ProcessPageFragment<VM>() {

    @Inject protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again if the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { updateState(it) })
    }

    abstract fun updateState(state : P)
}
