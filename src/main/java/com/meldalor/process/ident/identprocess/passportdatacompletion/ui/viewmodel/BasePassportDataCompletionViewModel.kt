/*
 * Base view model for one page of the passport data completion flow. It listens to the
 * orchestrator's shared view-state stream and keeps only states whose tag equals the subclass's
 * viewStateTag. Each kept state is passed through createStatesFlow, and the resulting LiveData
 * becomes the page's own viewState.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IdentPageViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.orchestrator.IPassportDataCompletionOrchestratorViewModel

abstract class BasePassportDataCompletionViewModel<S : PassportDataCompletionViewState>(
    rx: RxEnvironment,
    protected val orchestrator: IPassportDataCompletionOrchestratorViewModel
) : IdentPageViewModel(rx, orchestrator), IBasePassportDataCompletionViewModel<S> {

    abstract val viewStateTag: String

    /**
     * viewStateTag is read inside the lambda for each state, not during construction. The
     * unchecked cast to S depends on each tag belonging to exactly one state subtype.
     */
    override val viewState: LiveData<out S> = orchestrator.viewState
        .filter { it.tag == viewStateTag }
        .switchMap { createStatesFlow(it as S) }

    /**
     * By default the page's stream is just the initial state. Override this to derive further
     * states from it.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> {
        return MutableLiveData(initialState)
    }
}
