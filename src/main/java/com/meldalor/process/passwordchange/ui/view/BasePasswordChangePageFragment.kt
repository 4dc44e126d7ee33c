/*
 * Base for full-page password change steps. It injects an analytics controller and sends each view
 * state from the view model to the subclass's updateState once the view exists.
 */
package com.meldalor.process.passwordchange.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.core.ui.view.ProcessPageFragment
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.IBasePasswordChangeViewModel
import javax.inject.Inject

abstract class BasePasswordChangePageFragment<VM : IBasePasswordChangeViewModel<S>, S : PasswordChangeViewState> :
    ProcessPageFragment<VM>() {

    /**
     * This field is filled by injection. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered after super.onViewCreated and is tied to the view lifecycle,
        // so states arriving after the view is destroyed are not delivered.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState -> updateState(viewState) })
    }

    abstract fun updateState(state: S)
}
