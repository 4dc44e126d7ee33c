/*
 * Base view model for each password-change page, deriving the page's state from the orchestrator's
 * shared state stream. Subclasses supply a tag, and each matching state is cast to S and passed
 * through createStatesFlow.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.filter
import com.meldalor.core.commons.ext.switchMap
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.process.commons.ui.viewmodel.ProcessPageViewModel

abstract class BasePasswordChangeViewModel<S : PasswordChangeViewState>(
        scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        protected val orchestrator: IPasswordChangeOrchestratorViewModel
) : ProcessPageViewModel(scopeProvider, schedulerProvider), IBasePasswordChangeViewModel<S> {

    /**
     * Must match the tag the orchestrator puts on this page's states; with the wrong tag this page
     * receives no states.
     */
    abstract val viewStateTag: String

    // Only states carrying this page's tag are passed on
    override val viewState: LiveData<S> = orchestrator.viewState
            .filter { state -> state.tag == viewStateTag }
            .switchMap { viewState ->
                @Suppress("UNCHECKED_CAST")
                createStatesFlow(viewState as S)
            }

    /**
     * By default this only holds the matched state; a subclass can override it to start from that
     * state and emit later updates, and switchMap moves to a new flow for each matched state.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> = MutableLiveData(initialState)

}
