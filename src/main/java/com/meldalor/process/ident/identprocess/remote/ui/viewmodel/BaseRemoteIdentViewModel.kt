/*
 * Base for the remote identification page view models, which all share one orchestrator. Each
 * subclass names a viewStateTag, and viewState keeps only the orchestrator states that carry that
 * tag. It passes them through the distinctUntilChanged and switchMap extensions, so that
 * createStatesFlow turns each new state into the LiveData the page observes. By default that
 * LiveData just holds the state, and subclasses may override createStatesFlow to derive more.
 */
package com.meldalor.process.ident.identprocess.remote.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.util.extensions.distinctUntilChanged
import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IdentPageViewModel
import com.meldalor.process.ident.identprocess.remote.ui.view.data.RemoteIdentViewState
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel

abstract class BaseRemoteIdentViewModel<S: RemoteIdentViewState>(
    rx: RxEnvironment,
    protected val orchestrator: IRemoteIdentOrchestratorViewModel
): IdentPageViewModel(rx, orchestrator), IBaseRemoteIdentViewModel<S> {

    // Only states tagged for this page pass; each new one restarts the page's own state flow.
    @Suppress("UNCHECKED_CAST")
    override val viewState: LiveData<S> =
        orchestrator.viewState
            .filter { state -> state.tag == viewStateTag }
            .distinctUntilChanged()
            .switchMap { viewState ->
                viewState as S

                // The unchecked cast depends on the tag filter above, so each tag must belong to
                // exactly one state subtype.
                createStatesFlow(viewState)
            }

    //
    
    open fun createStatesFlow(initialState: S): LiveData<S> = MutableLiveData(initialState)

    //

    abstract val viewStateTag: String
}
