/*
 * Base for the email page view models. It narrows the orchestrator's shared view-state stream to
 * the states tagged for the concrete page, and lets each subclass turn such a state into its own
 * LiveData. Email confirmation status is always read from the orchestrator.
 */
package com.meldalor.email.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.filter
import com.meldalor.core.commons.ext.switchMap
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.IEmailOrchestratorViewModel
import com.meldalor.process.commons.ui.viewmodel.ProcessPageViewModel

abstract class BaseEmailViewModel<S : EmailViewState>(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    protected val orchestrator: IEmailOrchestratorViewModel,
) : ProcessPageViewModel(scopeProvider, schedulerProvider), IBaseEmailViewModel<S> {
    /**
     * Compared with each orchestrator state's tag. A state carrying a subclass's tag must be of
     * that subclass's S, because the cast below relies on the tag alone.
     */
    abstract val viewStateTag: String

    // Only the orchestrator states addressed to this page are passed on
    override val viewState: LiveData<S> = orchestrator.viewState
        .filter { it.tag == viewStateTag }
        .switchMap { createStatesFlow(it as S) }

    /**
     * The default gives the page exactly the matched state; an override can return a LiveData that
     * emits more states starting from it.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> {
        return MutableLiveData<S>(initialState)
    }

    final override fun isEmailConfirmed(): Boolean {
        return orchestrator.isEmailConfirmed
    }
}
