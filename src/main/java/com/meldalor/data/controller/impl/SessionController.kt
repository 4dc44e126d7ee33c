/*
 * Keeps the app's session state in Rx relays and changes it through sign-in, sign-out, session
 * refresh and rules-acceptance calls to the SDK handles. Watcher holds the relays and read-only
 * getters, Updater makes the SDK calls, and Consumer writes new values into Watcher's relays. Data
 * flows from Updater through Consumer into Watcher, and other code observes Watcher. The session
 * relay starts from the locally stored session, so signed-in state is known before any call runs.
 */
package com.meldalor.data.controller.impl

import android.content.Context

import com.meldalor.core.domain.event.SignOutEvent
import com.meldalor.core.util.analytics.AnalyticsUtil
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.core.commons.utils.rx.SerializedPublishRelay
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.RulesConfirmationDTO
import com.meldalor.sdk.AuthHandle
import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.Local
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.sdk.client.response.AcceptRulesResponse
import com.meldalor.utils.doOnSuccessfulResponse
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SessionController(
    private val context: Context,
    private val authHandle: AuthHandle,
    private val clientHandle: ClientHandle,
    private val local: Local
) : ISessionController {

    override val watcher: Watcher = Watcher()

    override val updater: Updater = Updater()

    override val consumer: Consumer = Consumer()

    inner class Watcher : ISessionController.Watcher {

        override val rxCleanSignInEvent: SerializedPublishRelay<SessionInfo> =
            SerializedPublishRelay.create()

        override val rxSignOutEvent: SerializedPublishRelay<SignOutEvent> =
            SerializedPublishRelay.create()

        override val rxSignInSessionInfo: SerializedBehaviorRelay<Optional<SessionInfo>> =
            SerializedBehaviorRelay.createDefault(None)

        // Seeded once at construction from local storage. A null stored session becomes None, so
        // isSignedIn is false until a session is accepted.
        override val rxSessionInfo: SerializedBehaviorRelay<Optional<SessionInfo>> =
            SerializedBehaviorRelay.createDefault(local.sessionInfo().toOptional())

        // Emits only when signed-in state flips. Replacing one Some session with another emits
        // nothing new.
        override val rxIsSignedIn: Observable<Boolean> = rxSessionInfo
            .map { it is Some }
            .distinctUntilChanged()

        override val rxRequiresRulesConfirmation: BehaviorRelay<RulesConfirmationDTO> =
            BehaviorRelay.createDefault(RulesConfirmationDTO.NotRequired)

        override val rxPasswordChangedEvent: PublishRelay<Unit> = PublishRelay.create()

        // Reads local storage on each access, not the relays.
        override val locallyStoredFsid: String?
            get() = local.sessionInfo()?.fsid

        override val isSignedIn: Boolean
            get() = rxSessionInfo.value is Some

        override val signInSessionInfo: SessionInfo?
            get() = rxSignInSessionInfo.value?.toNullable()

        override val sessionInfo: SessionInfo?
            get() = rxSessionInfo.value?.toNullable()
    }

    inner class Updater : ISessionController.Updater {

        /**
         * Created once per Updater. Each subscription to signIn or updateSession subscribes to it
         * again, and an absent value reaches the SDK as null.
         */
        private val rxAdvertInfo: Single<Optional<String>> = AnalyticsUtil
            .createAdvertInfo(context)

        private val sessionUpdates = CompositeDisposable()

        override fun signIn(
            id: String,
            password: String,
            authCode: String?
        ): Single<AuthInfo> {
            // Taken before the request starts: a sign-in counts as clean only when no fsid was
            // stored locally at call time.
            val isCleanSignIn = watcher.locallyStoredFsid == null
            return rxAdvertInfo
                .flatMap { optAdvertInfo ->
                    authHandle.signIn(
                        id,
                        password,
                        authCode,
                        optAdvertInfo.toNullable()
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { authInfo ->
                    if (authInfo.isSessionCreated) {
                        // The clean sign-in event is emitted before the session relays change, so
                        // its subscribers still see the previous relay values.
                        if (isCleanSignIn) {
                            watcher.rxCleanSignInEvent.accept(authInfo)
                        }
                        // Both relays receive the same authInfo, and only when a session was
                        // created. Otherwise authInfo passes through without touching state.
                        consumer.acceptSignInSessionInfo(authInfo)
                        consumer.acceptSessionInfo(authInfo)
                    }
                    Single.just(authInfo)
                }
                .doAfterSuccess { authInfo ->
                    if (authInfo.requiresRulesConfirmation()) {
                        // Runs after the subscriber has received authInfo. Rules confirmation is
                        // published only when both the rules version and fsid are present, and is
                        // skipped otherwise.
                        val rulesVersion = authInfo.rulesVersion()
                        val fsid = authInfo.fsid
                        if (rulesVersion != null && fsid != null) {
                            consumer.acceptRulesConfirmation(
                                RulesConfirmationDTO.Required(
                                    rulesVersion = rulesVersion,
                                    clientSignInData = ClientHandle.ClientSignInData(
                                        authInfo.clientId,
                                        password,
                                        fsid,
                                        authInfo
                                    )
                                )
                            )
                        }
                    }
                }
        }

        override fun signOut(event: SignOutEvent): Single<AuthInfo> = authHandle
            .signOut()
            .doOnSubscribe {
                // All of this runs on subscription, before the server answers, so local state is
                // cleared even if the sign-out call fails. Clearing disposes any in-flight
                // updateSession calls, so they cannot write a session back after sign-out.
                sessionUpdates.clear()
                consumer.acceptSignInSessionInfo(null)
                consumer.acceptSessionInfo(null)
                watcher.rxSignOutEvent.accept(event)
            }

        override fun updateSession(
            id: Long?,
            fsid: String?
        ): Single<AuthInfo> {
            // Holds this subscription's disposable so that doAfterTerminate removes just this one
            // from sessionUpdates, which signOut clears.
            lateinit var sessionUpdateDisposable: Disposable
            return rxAdvertInfo
                .flatMap { optAdvertInfo ->
                    authHandle.sessionInfo(
                        id,
                        fsid,
                        optAdvertInfo.toNullable()
                    )
                }
                .doOnSubscribe { sessionUpdateDisposable = it; sessionUpdates.add(it) }
                .doAfterTerminate { sessionUpdates.remove(sessionUpdateDisposable) }
                .doOnSuccessfulResponse { sessionInfo ->
                    consumer.acceptSessionInfo(sessionInfo)
                }
        }

        override fun acceptRules(
            rulesVersion: String,
            signInData: ClientHandle.ClientSignInData
        ): Single<AcceptRulesResponse> = clientHandle.acceptRules(
            rulesVersion,
            signInData
        ).doOnSuccessfulResponse {
            // The pending rules confirmation is reset only when doOnSuccessfulResponse treats the
            // response as successful.
            consumer.acceptRulesConfirmation(RulesConfirmationDTO.NotRequired)
        }

        override fun notifyPasswordChanged() {
            // The relay does not replay, so only current subscribers see this event.
            watcher.rxPasswordChangedEvent.accept(Unit)
        }
    }

    inner class Consumer : ISessionController.Consumer {

        override fun acceptSignInSessionInfo(sessionInfo: SessionInfo?) {
            // A null argument becomes None, which getters such as signInSessionInfo turn back into
            // null.
            watcher.rxSignInSessionInfo.accept(sessionInfo.toOptional())
        }

        override fun acceptSessionInfo(sessionInfo: SessionInfo?) {
            // Passing null here signs the user out as far as isSignedIn and rxIsSignedIn are
            // concerned.
            watcher.rxSessionInfo.accept(sessionInfo.toOptional())
        }

        override fun acceptRulesConfirmation(rulesConfirmation: RulesConfirmationDTO) {
            watcher.rxRequiresRulesConfirmation.accept(rulesConfirmation)
        }
    }
}
