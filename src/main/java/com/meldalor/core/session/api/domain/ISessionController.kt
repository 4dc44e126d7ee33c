/*
 * Declares the session contract as three facets. Watcher exposes credentials and session state
 * both as current properties and as Rx streams. Consumer takes writes of credentials, identifiers
 * and session info. Updater runs the asynchronous refresh and sign-out operations.
 */
package com.meldalor.core.session.api.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.session.api.domain.data.RulesConfirmation
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ISessionController {
    val watcher: Watcher
    val consumer: Consumer
    val updater: Updater

    interface Consumer {

        fun saveClientId(clientId: Long)

        fun saveCredentials(clientId: Long, password: CharArray)

        fun savePassword(password: CharArray)

        fun clearCredentials()

        fun acceptBasicSessionInfo(clientId: Long, fsid: String)

        fun clearBasicSessionInfo()

        /**
         * acceptSessionInfo and acceptSignInSessionInfo take a nullable value, while
         * acceptCleanSignInSessionInfo requires one.
         */
        fun acceptSessionInfo(sessionInfo: SessionInfo?)

        fun acceptCleanSignInSessionInfo(sessionInfo: SessionInfo)

        fun acceptSignInSessionInfo(sessionInfo: SessionInfo?)

        fun acceptRulesConfirmation(rulesConfirmation: RulesConfirmation)
    }

    interface Updater {
        /**
         * Both arguments default to null, so a caller can request a refresh without supplying
         * identifiers. The outcome is delivered as a FallibleInstance of SessionInfo.
         */
        fun updateSession(clientId: Long? = null, fsid: String? = null): Single<FallibleInstance<SessionInfo>>

        fun notifyPasswordChanged()

        /**
         * When called with no argument, the sign-out is reported as SignOutEvent.NORMAL.
         */
        fun signOut(event: SignOutEvent = SignOutEvent.NORMAL): Completable
    }

    interface Watcher {
        val clientId: Long?
        val fsid: String?
        val credentials: ICredentials?

        val isSignedIn: Boolean
        val sessionInfo: SessionInfo?
        val signInSessionInfo: SessionInfo?
        val lastSignInMillis: Long?
        val hasBeenEverSignedIn: Boolean

        val rxIsSignedIn: Observable<Boolean>
        val rxSessionInfo: Observable<Optional<SessionInfo>>
        val rxSignInSessionInfo: Observable<Optional<SessionInfo>>
        val rxPasswordChangedEvent: Observable<Unit>
        val rxCleanSignInEvent: Observable<SessionInfo>
        val rxSignOutEvent: Observable<SignOutEvent>
        val rxRequiresRulesConfirmation: Observable<RulesConfirmation>
    }
}
