/*
 * Turns the password emitted for a completed sign-up into one complete view state. It signs in
 * through the model's session updater only when both a client id and a password are present.
 */
package com.meldalor.process.signup.ui.viewmodel.orchestrator

import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.data.SignUpScreenState
import com.meldalor.utils.toSingle
import com.gojuno.koptional.Optional
import io.reactivex.Single
import io.reactivex.functions.Function

internal class SignUpOrchestratorViewModelConvertToViewStateClosure(
    val model: SignUpOrchestratorViewModel,
    private val state: SignUpScreenState
) : Function<Optional<String>, Single<SignUpViewState.CompleteViewState>> {
    override fun apply(passwordOpt: Optional<String>): Single<SignUpViewState.CompleteViewState> {
        // The state must be Completed. Any other subtype makes this cast throw ClassCastException
        // out of apply.
        val clientId = (state as SignUpScreenState.Completed).clientId?.toString()
        val password = passwordOpt.toNullable()

        // A missing id or password skips sign-in entirely and returns the not-signed-in state at
        // once.
        if (clientId == null || password == null) {
            return SignUpViewState.CompleteViewState(false, null).toSingle()
        }

        return model
            .sessionUpdater
            .signIn(clientId, password)
            .flatMap(SignUpOrchestratorViewModelConvertToViewStateClosure1x1(this))
            // a failed sign-in still completes, just without a session
            .onErrorReturnItem(SignUpViewState.CompleteViewState(false, null))
    }
}
