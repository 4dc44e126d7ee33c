/*
 * Base class for the phone change pages. Each page picks its own states out of the orchestrator's
 * shared view state by tag and republishes them as its own LiveData.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.filter
import com.meldalor.core.commons.ext.switchMap
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import com.meldalor.process.commons.ui.viewmodel.ProcessPageViewModel

abstract class TsupisBasePhoneChangeViewModel<S : PhoneChangeViewState>(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    protected val orchestrator: IPhoneChangeOrchestratorViewModel
) : ProcessPageViewModel(scopeProvider, schedulerProvider), ITsupisBasePhoneChangeViewModel<S> {

    final override val isPhoneNumberConfirmed: Boolean
        get() = orchestrator.isPhoneNumberConfirmed

    abstract val viewStateTag: String
    /**
     * The filter reads viewStateTag on every emission, and the cast to S holds only if every state
     * with that tag is an S. switchMap starts a new page flow for each matching state.
     */
    override val viewState: LiveData<S> =
        orchestrator.viewState.filter { it.tag == viewStateTag }.switchMap { createStatesFlow(it as S) }

    /**
     * By default the flow holds just the matching state; subclasses can override it to emit
     * further states.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> = MutableLiveData<S>(initialState)
}
