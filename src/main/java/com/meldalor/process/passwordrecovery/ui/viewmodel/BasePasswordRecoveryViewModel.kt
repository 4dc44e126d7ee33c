/*
 * Gives each password recovery screen's view model its own view state stream, cut out of the
 * orchestrator's shared stream by tag and typed to that screen's state class.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.ProcessPageViewModel
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel

abstract class BasePasswordRecoveryViewModel<S : PasswordRecoveryViewState>(
    rx: RxEnvironment,
    protected val orchestrator: IPasswordRecoveryOrchestratorViewModel
) : ProcessPageViewModel(rx),
    IBasePasswordRecoveryViewModel<S> {

    /**
     * Only orchestrator states whose tag equals this value reach the screen.
     */
    abstract val viewStateTag: String

    /**
     * Receives each matching orchestrator state; the default just wraps it in a LiveData holding
     * that single value, and subclasses can override it to produce further states.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> {
        return MutableLiveData(initialState)
    }

    /**
     * States that pass the tag filter are handed to createStatesFlow and switched to; the
     * unchecked cast relies on a matching tag implying the state is of type S.
     */
    override val viewState: LiveData<S> =
        orchestrator.viewState.filter { it.tag == viewStateTag }.switchMap { createStatesFlow(it as S) }

}
