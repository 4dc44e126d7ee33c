/*
 * Builds the final sign-up view state from the AuthInfo produced at completion, reaching the view
 * model through its parent closure. When a session was created, it loads process-state info and
 * derives a verification status from it; otherwise the status is null.
 */
package com.meldalor.process.signup.ui.viewmodel.orchestrator

import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.restriction.domain.util.VerificationUtils
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.utils.toOptionalSingle
import com.gojuno.koptional.None

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * parent.model gives access to the view model's verificationUpdater and processStateFetcher.
 */
internal class SignUpOrchestratorViewModelConvertToViewStateClosure1x1(
    private val parent: SignUpOrchestratorViewModelConvertToViewStateClosure,
) : Function<AuthInfo, Single<SignUpViewState.CompleteViewState>> {

    override fun apply(
        authInfo: AuthInfo
    ): Single<SignUpViewState.CompleteViewState> {
        return if (authInfo.isSessionCreated) {
            // Two fallbacks keep this Single from failing. A failed status extraction becomes
            // None, which gives a null status, and a failed load or any later error becomes a
            // complete state with a null status. Both still report the session as created.
            parent
                .model
                .verificationUpdater
                .loadProcessStateInfo()
                .flatMap { processStates ->
                    VerificationUtils.extractVerificationProcessStatus(
                        sessionInfo = authInfo,
                        null,
                        processStates,
                        processStateFetcher = parent.model.processStateFetcher,
                    )
                        .toOptionalSingle()
                        .onErrorReturnItem(None)
                        .map { verificationProcessStatusOpt ->
                            SignUpViewState.CompleteViewState(
                                authInfo.isSessionCreated,
                                verificationProcessStatusOpt.toNullable(),
                            )
                        }
                }
                .onErrorReturnItem(
                    SignUpViewState.CompleteViewState(
                        authInfo.isSessionCreated,
                        null,
                    )
                )
        } else {
            // No session was created, so the verification lookup is skipped and the status is
            // null.
            Single.just(
                SignUpViewState.CompleteViewState(
                    authInfo.isSessionCreated,
                    null,
                )
            )
        }
    }
}
