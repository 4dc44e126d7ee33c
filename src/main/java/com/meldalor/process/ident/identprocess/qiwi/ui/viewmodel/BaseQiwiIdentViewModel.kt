/*
 * Base for page view models that each show one part of the orchestrator's shared view-state
 * stream. Each page supplies a tag. viewState keeps only the orchestrator states with that tag and
 * casts them to the page's state type S. For each such state it then switches to the LiveData that
 * createStatesFlow builds from it.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IdentPageViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel

abstract class BaseQiwiIdentViewModel<S : QiwiIdentViewState> constructor(
    rx: RxEnvironment,
    protected val orchestrator: IQiwiIdentOrchestratorViewModel
) : IdentPageViewModel(rx, orchestrator), IBaseQiwiIdentViewModel<S> {

    // Follows the orchestrator's states that carry this page's tag
    @Suppress("UNCHECKED_CAST")
    override val viewState: LiveData<S> = orchestrator.viewState
        .filter { state -> state.tag == viewStateTag }
        .switchMap { state -> createStatesFlow(state as S) }

    /**
     * By default the flow just holds the given state; a subclass can override this to derive
     * further states, starting from the orchestrator's.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> {
        return MutableLiveData(initialState)
    }

    /**
     * Compared with each orchestrator state's tag to decide which states reach this page.
     */
    abstract val viewStateTag: String
}
