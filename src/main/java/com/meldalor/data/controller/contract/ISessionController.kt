/*
 * Declares session handling in three roles. An Updater handles sign-in, sign-out, session refresh,
 * rules acceptance and password change notices. A Consumer receives session info and rules
 * confirmation data. A Watcher exposes sign-in state and session data as streams and current
 * values, plus event streams for sign-out, password change and clean sign-in.
 */
package com.meldalor.data.controller.contract

import com.meldalor.core.domain.event.SignOutEvent
import com.meldalor.data.dto.RulesConfirmationDTO
import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.sdk.client.response.AcceptRulesResponse
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.Single

interface ISessionController {

    val updater: Updater

    val consumer: Consumer

    val watcher: Watcher

    interface Updater {

        fun signIn(
            id: String,
            password: String,
            authCode: String? = null
        ): Single<AuthInfo>

        fun notifyPasswordChanged()

        /**
         * Without an argument, the sign-out is reported as SignOutEvent.Normal.
         */
        fun signOut(event: SignOutEvent = SignOutEvent.Normal): Single<AuthInfo>

        /**
         * Both identifiers are optional and default to null.
         */
        fun updateSession(
            id: Long? = null,
            fsid: String? = null
        ): Single<AuthInfo>

        fun acceptRules(
            rulesVersion: String,
            signInData: ClientHandle.ClientSignInData
        ): Single<AcceptRulesResponse>
    }

    interface Consumer {

        fun acceptSessionInfo(sessionInfo: SessionInfo?)

        fun acceptSignInSessionInfo(sessionInfo: SessionInfo?)

        fun acceptRulesConfirmation(rulesConfirmation: RulesConfirmationDTO)
    }

    interface Watcher {

        val isSignedIn: Boolean

        val rxSessionInfo: Observable<Optional<SessionInfo>>

        val sessionInfo: SessionInfo?

        val rxSignInSessionInfo: Observable<Optional<SessionInfo>>

        val signInSessionInfo: SessionInfo?

        val locallyStoredFsid: String?

        val rxIsSignedIn: Observable<Boolean>

        val rxRequiresRulesConfirmation: Observable<RulesConfirmationDTO>

        val rxSignOutEvent: Observable<SignOutEvent>

        /**
         * Emits Unit, so it only signals that a change happened and carries no data.
         */
        val rxPasswordChangedEvent: Observable<Unit>

        val rxCleanSignInEvent: Observable<SessionInfo>
    }
}
