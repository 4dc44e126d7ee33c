/*
 * Base for simple-ident page view models: every page takes the orchestrator's shared view-state
 * stream, keeps only states tagged with its own viewStateTag, and turns each kept state into a
 * page LiveData through createStatesFlow.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IdentPageViewModel
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel

abstract class BaseSimpleIdentViewModel<S : SimpleIdentViewState>(
    rx: RxEnvironment,
    protected val orchestrator: ISimpleIdentOrchestratorViewModel,
) : IdentPageViewModel(rx, orchestrator), IBaseSimpleIdentViewModel<S> {

    /**
     * States carrying this tag must really be of type S, because the cast below is unchecked.
     */
    abstract val viewStateTag: String

    // Only states carrying this page's tag are passed on
    @Suppress("UNCHECKED_CAST")
    override val viewState: LiveData<S> = orchestrator.viewState
        .filter { it.tag == viewStateTag }
        .switchMap { initialState -> createStatesFlow(initialState as S) }

    /**
     * By default the page just shows the matching state; subclasses can override this to derive
     * further states from it.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> = MutableLiveData(initialState)
}
