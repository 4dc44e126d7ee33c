/*
 * Base for sign-up page view models that all draw their state from one shared orchestrator. Each
 * page filters the orchestrator's states to those whose tag equals its own getViewStateTag, then
 * switch-maps each match to the stream createStatesFlow builds from it. A subclass supplies the
 * tag and may override createStatesFlow.
 */
package com.meldalor.process.signup.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.ProcessPageViewModel
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel

abstract class BaseSignUpViewModel<S: SignUpViewState>(
    rx: RxEnvironment,
    protected val orchestrator: ISignUpOrchestratorViewModel
) : ProcessPageViewModel(rx), IBaseSignUpViewModel<S> {

    /**
     * Because of type erasure the cast to S is not checked here, so a matching tag on a state of
     * another subtype fails only later where S is used.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewState: LiveData<S> = orchestrator
        .viewState
        .filter { it.tag == getViewStateTag() }
        .switchMap(
            {
                createStatesFlow(
                    initialState = it as S
                )
            }
        )

    /**
     * Every state carrying this tag must be an S, since the tag alone decides which states reach
     * the cast.
     */
    abstract fun getViewStateTag(): String

    /**
     * The default emits just the initial state; overriding it lets a page derive further states
     * from each one the orchestrator sends.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> {
        return MutableLiveData<S>(initialState)
    }
}
