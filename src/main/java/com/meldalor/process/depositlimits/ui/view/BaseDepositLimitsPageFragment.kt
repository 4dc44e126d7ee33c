/*
 * Base for deposit-limits pages that ties a view model's state to the page's views. Once the view
 * exists, it observes viewState and passes each new state to updateState, which each subclass
 * implements for its own state type S.
 */
package com.meldalor.process.depositlimits.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.core.ui.view.ProcessPageFragment
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.ui.viewmodel.IBaseDepositLimitsViewModel
import javax.inject.Inject

abstract class BaseDepositLimitsPageFragment<VM : IBaseDepositLimitsViewModel<S>, S : DepositLimitsViewState> :
    ProcessPageFragment<VM>() {

    @Inject
    protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState -> updateState(viewState) })
    }

    abstract fun updateState(viewState: S)
}
