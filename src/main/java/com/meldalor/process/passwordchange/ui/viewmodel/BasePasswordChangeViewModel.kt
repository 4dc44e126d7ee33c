/*
 * Base for the password change screen view models, all sharing one orchestrator. Each subclass
 * names a tag. Its viewState is derived from the orchestrator's viewState through the filter and
 * switchMap extensions, using that tag and createStatesFlow.
 */
package com.meldalor.process.passwordchange.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.ProcessPageViewModel
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

abstract class BasePasswordChangeViewModel<S : PasswordChangeViewState>(
    rx: RxEnvironment,
    protected val orchestrator: IPasswordChangeOrchestratorViewModel
) : ProcessPageViewModel(rx), IBasePasswordChangeViewModel<S> {

    /**
     * viewStateTag is read inside the lambda rather than here, because subclasses assign it only
     * after this base constructor has run. The cast assumes every state carrying this tag is of
     * type S.
     */
    override val viewState: LiveData<S> = orchestrator.viewState
        .filter { it.tag == viewStateTag }
        .switchMap { @Suppress("UNCHECKED_CAST") createStatesFlow(it as S) }

    abstract val viewStateTag: String

    /**
     * By default this wraps the received state in a MutableLiveData holding just that value.
     * Subclasses may override it to emit further states.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> {
        return MutableLiveData(initialState)
    }
}
