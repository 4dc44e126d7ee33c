/*
 * Base for card ident page view models: narrows the orchestrator's shared view state stream to
 * states whose tag matches the subclass's tag, then switches to a stream built from each match.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IdentPageViewModel

abstract class BaseCardIdentViewModel<S : CardIdentViewState>(
    rx: RxEnvironment,
    protected val orchestrator: ICardIdentOrchestratorViewModel
) : IdentPageViewModel(rx, orchestrator),
        IBaseCardIdentViewModel<S> {

    /**
     * Each state whose tag matches must be an S, since it is cast without a check.
     */
    override val viewState: LiveData<S> = orchestrator.viewState
        .filter { state -> state.tag == viewStateTag }
        .switchMap { createStatesFlow(initialState = it as S) }

    abstract val viewStateTag: String

    /**
     * By default this emits only the initial state.
     */
    open fun createStatesFlow(
            initialState: S
    ): LiveData<S> = MutableLiveData(initialState)
}
