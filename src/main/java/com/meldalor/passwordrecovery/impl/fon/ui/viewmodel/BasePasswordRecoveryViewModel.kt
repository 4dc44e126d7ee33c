package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.filter
import com.meldalor.core.commons.ext.switchMap
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.process.commons.ui.viewmodel.ProcessPageViewModel

/**
 * [IBasePasswordRecoveryViewModel] base implementation.
 *
 * Provides [orchestrator] reference for inheritors and exposes
 * the orchestrator view states whose tag matches [viewStateTag].
 *
 * @constructor
 * @param scopeProvider Coroutine scope provider.
 * @param schedulerProvider Schedulers provider.
 * @property orchestrator See [IPasswordRecoveryOrchestratorViewModel].
 */
abstract class BasePasswordRecoveryViewModel<S : PasswordRecoveryViewState>(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    protected val orchestrator: IPasswordRecoveryOrchestratorViewModel
) : ProcessPageViewModel(scopeProvider, schedulerProvider),
    IBasePasswordRecoveryViewModel<S> {

    /**
     * Only states whose tag equals viewStateTag pass the filter, which makes the unchecked cast to
     * S rely on each tag mapping to exactly one state subtype. Each matching state replaces the
     * previous inner stream via switchMap. viewStateTag is abstract and is read here during base
     * construction, so a subclass must not back it with a field that is still unset at that point.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewState: LiveData<S> =
        orchestrator.viewState
            .filter { state -> state.tag == viewStateTag }
            .switchMap { viewState -> createStatesFlow(viewState as S) }

    /**
     * Convenient way to apply additional operators to orchestrator output stream
     *
     * @param initialState Initial view state.
     *
     * @return Observable stream with state updates.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> =
        MutableLiveData(initialState)

    /**
     * Tag of the view states handled by this view model.
     */
    abstract val viewStateTag: String
}
