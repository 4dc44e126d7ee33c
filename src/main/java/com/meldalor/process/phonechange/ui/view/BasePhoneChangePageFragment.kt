/*
 * Common base for the phone change page fragments. Once the view exists it observes the view
 * model's view state and hands each state to the subclass's updateState, typed to that page's
 * state class P. Subclasses also receive an injected analytics controller.
 */
package com.meldalor.process.phonechange.ui.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.process.core.ui.view.ProcessPageFragment
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState
import com.meldalor.process.phonechange.ui.viewmodel.IBasePhoneChangeViewModel
import javax.inject.Inject

abstract class BasePhoneChangePageFragment<VM : IBasePhoneChangeViewModel<P>, P : PhoneChangeViewState>
    : ProcessPageFragment<VM>() {

    @Inject protected lateinit var analyticsController: IAnalyticController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // when the view is destroyed and no second observer builds up when it is recreated.
        viewModel.viewState.observe(
                viewLifecycleOwner,
                Observer {
                    // A state whose runtime class is not P fails the cast at this call with
                    // ClassCastException and is dropped, so the page keeps its last shown state.
                    try {
                        updateState(it)
                    } catch (ex: ClassCastException) {
                        //ignore
                    }
                }
        )
    }

    abstract fun updateState(state: P)
}
