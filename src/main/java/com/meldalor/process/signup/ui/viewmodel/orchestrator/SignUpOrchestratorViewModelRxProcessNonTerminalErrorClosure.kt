/*
 * Maps a screen state to an optional process error. It emits the error
 * SignUpProcessError.fromState builds, or completes empty when that returns null, so only states
 * carrying an error flow downstream.
 */
package com.meldalor.process.signup.ui.viewmodel.orchestrator

import com.meldalor.process.signup.ui.view.data.SignUpProcessError
import com.meldalor.process.signup.ui.viewmodel.data.SignUpScreenState
import com.meldalor.utils.toMaybe
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal object SignUpOrchestratorViewModelRxProcessNonTerminalErrorClosure :
    Function<SignUpScreenState, Maybe<SignUpProcessError>> {
    override fun apply(state: SignUpScreenState): Maybe<SignUpProcessError> {
        return SignUpProcessError.fromState(state)?.toMaybe() ?: Maybe.empty()
    }
}
