/*
 * Holds the user's session state and splits the work across three inner objects. Watcher exposes
 * read-only values and Rx relays. Updater fetches a session or tears it down. Consumer writes
 * values into Watcher's relays and into the storages. A session refresh goes from the data source
 * through the mapper, then into Consumer, which updates the stored client ID and fsid and emits on
 * the relays. Signed-in status comes only from the stored basic session info, so clearing that
 * store is what makes readers see the user as signed out.
 */
package com.meldalor.core.session.impl.fon.domain

import android.webkit.CookieManager
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.core.commons.utils.rx.SerializedPublishRelay
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.security.api.domain.ISecurityController
import com.meldalor.core.session.api.domain.ICredentials
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.RulesConfirmation
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.core.session.api.domain.storage.ICredentialsStorage
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.impl.fon.domain.data.BasicSessionInfo
import com.meldalor.core.session.impl.fon.domain.mapper.SessionInfoMapperDtoToDomain
import com.meldalor.core.session.impl.fon.domain.storage.ISessionInfoStorage
import com.meldalor.core.session.impl.fon.network.ISessionDataSource
import com.meldalor.core.session.impl.fon.network.dto.SessionInfoDTO
import com.meldalor.process.web.domain.repository.IProcessDataRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class SessionController @Inject constructor(
    private val clientController: IClientController,
    private val sessionDataSource: ISessionDataSource,
    private val sessionInfoStorage: ISessionInfoStorage,
    private val credentialsStorage: ICredentialsStorage,
    currencyFactory: ICurrencyFactory,
    networkingProxy: ISessionNetworkingProxy,
    private val analyticsController: IAnalyticsController,
    securityController: ISecurityController,
    private val processDataRepository: IProcessDataRepository,
) : ISessionController {

    /**
     * The mapper gets the same session info storage, so it reads the same stored state this
     * controller writes.
     */
    private val sessionInfoMapper = SessionInfoMapperDtoToDomain(sessionInfoStorage, currencyFactory)

    override val watcher: Watcher = Watcher()

    /**
     * Updater reaches watcher and consumer only inside its methods, so declaring consumer after it
     * is safe.
     */
    override val updater: Updater = Updater(
        analyticsController,
        securityController,
    )

    override val consumer: Consumer = Consumer()

    /**
     * Kotlin runs initializers in declaration order, so this block runs after watcher, updater and
     * consumer are assigned; moved above them, it would hand the proxy an object whose fields are
     * still null.
     */
    init {
        networkingProxy.setDelegateController(this)
    }

    inner class Watcher : ISessionController.Watcher {

        override val rxCleanSignInEvent: SerializedPublishRelay<SessionInfo> = SerializedPublishRelay.create()
        override val rxSignOutEvent: SerializedPublishRelay<SignOutEvent> = SerializedPublishRelay.create()
        /**
         * Both session relays start at None and are reset to None on sign-out; this one holds the
         * session from sign-in, the next one the latest refreshed session.
         */
        override val rxSignInSessionInfo: SerializedBehaviorRelay<Optional<SessionInfo>> =
            SerializedBehaviorRelay.createDefault(None)
        override val rxSessionInfo: SerializedBehaviorRelay<Optional<SessionInfo>> =
            SerializedBehaviorRelay.createDefault(None)
        /**
         * Unlike the relays above, these two are plain rxrelay types without the serialized
         * wrappers.
         */
        override val rxRequiresRulesConfirmation: BehaviorRelay<RulesConfirmation> =
            BehaviorRelay.createDefault(RulesConfirmation.NotRequired)
        override val rxPasswordChangedEvent: PublishRelay<Unit> = PublishRelay.create()

        /**
         * Prefers the stored value and falls back to the last emitted session, so this can be
         * non-null while isSignedIn is false.
         */
        override val clientId: Long?
            get() = sessionInfoStorage.basicSessionInfo?.clientId ?: rxSessionInfo.value?.toNullable()?.clientId

        override val fsid: String?
            get() = sessionInfoStorage.basicSessionInfo?.fsid

        /**
         * Depends only on the stored basic info, not on the relays.
         */
        override val isSignedIn: Boolean get() = sessionInfoStorage.basicSessionInfo != null

        /** Возвращает true - когда аккаунт и вход в аккаунт (по факту) были созданы в этом устройстве. Иными словами,
         * возвращает true - когда когда-либо совершался хотя бы один вход в аккаунт с этого устройства. */
        override val hasBeenEverSignedIn: Boolean get() = lastSignInMillis != null

        override val signInSessionInfo: SessionInfo? get() = rxSignInSessionInfo.value?.toNullable()
        override val sessionInfo: SessionInfo? get() = rxSessionInfo.value?.toNullable()

        /**
         * Emits true for each stored value present and false for each cleared one.
         */
        override val rxIsSignedIn: Observable<Boolean> get() = sessionInfoStorage.rxBasicSessionInfo.map { it is Some }

        override val lastSignInMillis: Long? get() = sessionInfoStorage.lastSignInMillis

        override val credentials: ICredentials? get() = credentialsStorage.getCredentials()
    }

    inner class Updater(
        analyticsController: IAnalyticsController,
        securityController: ISecurityController,
    ) : ISessionController.Updater {

        private val rxSecurityInfo = securityController.rxSecurityInfo

        private val sessionUpdates = CompositeDisposable()

        /**
         * Null arguments fall back to the current stored values. Security info and advert info are
         * awaited first, the request runs, and the mapped result is stored. The returned Single
         * reports failures as FallibleInstance.Error instead of erroring.
         */
        override fun updateSession(
            clientId: Long?,
            fsid: String?,
        ): Single<FallibleInstance<SessionInfo>> {
            lateinit var sessionUpdateDisposable: Disposable
            val clientIdToUse = clientId ?: watcher.clientId
            val fsidToUse = fsid ?: watcher.fsid
            return rxSecurityInfo.flatMap { securityInfo ->
                val startTime = System.currentTimeMillis()
                // A failed advert info load becomes None, so the request still goes ahead without
                // it.
                analyticsController.advertInfo.onErrorReturnItem(None).flatMap { advertInfoInstance ->
                    val timePassed = System.currentTimeMillis() - startTime
                    // Only logs a warning; the wait itself has no time limit.
                    if (timePassed > 5000) {
                        Timber.w("AdvertInfo loading is more than 5 secs")
                    }
                    // This check runs after security and advert info load, so a missing ID still
                    // waits for both. Example: clientId null and fsid "a" gives "Client ID not
                    // found".
                    if (fsidToUse == null || clientIdToUse == null) {
                        Single.just(
                            FallibleInstance.Error<SessionInfoDTO>(
                                ErrorData.fromException(
                                    IllegalStateException(
                                        when {
                                            clientIdToUse == null && fsidToUse == null -> "Client ID and FSID not found"
                                            clientIdToUse == null -> "Client ID not found"
                                            else -> "FSID not found"
                                        },
                                    ),
                                ),
                            ),
                        )
                    } else {
                        sessionDataSource.sessionInfo(
                            clientId = clientIdToUse,
                            fsid = fsidToUse,
                            securityInfo = securityInfo,
                            advertInfo = advertInfoInstance.toNullable(),
                        )
                    }
                }.mapInstance { sessionInfoDto -> sessionInfoMapper.mapSession(sessionInfoDto).asFallibleInstance() }
                    .doOnSubscribe { disposable ->
                        sessionUpdateDisposable = disposable
                        sessionUpdates.add(disposable)
                    }
                    .doAfterTerminate {
                        // Removes the tracked disposable after success or error; remove() also
                        // disposes it.
                        sessionUpdates.remove(sessionUpdateDisposable)
                    }
                    .doOnSuccessInstance { sessionInfo ->
                        if (fsidToUse != null) {
                            // The client ID saved here comes from the response, not from the
                            // argument.
                            consumer.acceptBasicSessionInfo(
                                clientId = sessionInfo.clientId,
                                fsid = fsidToUse,
                            )
                        }
                        consumer.acceptSessionInfo(sessionInfo)
                    }
                    .onErrorReturn { it.asFallibleInstance() }
            }
        }

        /**
         * The server call is made only when both credentials and fsid exist. Otherwise only the
         * local cleanup runs, when the Completable is subscribed.
         */
        override fun signOut(event: SignOutEvent): Completable {
            val credentials = credentialsStorage.getCredentials()
            val fsid = watcher.fsid
            return if (credentials != null && fsid != null) {
                sessionDataSource.signOut(
                    clientId = credentials.clientId,
                    fsid = fsid,
                    password = credentials.password,
                ).doOnSubscribe { doOnSignOut(event) }.ignoreElement().onErrorComplete()
            } else {
                Completable.fromCallable { doOnSignOut(event) }
            }
        }

        override fun notifyPasswordChanged() {
            watcher.rxPasswordChangedEvent.accept(Unit)
        }

        private fun doOnSignIn(
            sessionInfo: SessionInfo,
            isCleanSignIn: Boolean,
        ) {
            consumer.acceptSessionInfo(sessionInfo)
            consumer.acceptSignInSessionInfo(sessionInfo)
            if (isCleanSignIn) {
                watcher.rxCleanSignInEvent.accept(sessionInfo)
            }
        }

        /**
         * Order matters. Cancelling in-flight updates first stops a late response from writing a
         * session back after sign-out.
         */
        private fun doOnSignOut(event: SignOutEvent) {
            sessionUpdates.clear()
            consumer.acceptSessionInfo(null)
            consumer.acceptSignInSessionInfo(null)
            // Credentials are kept for EXTRA_AUTH_STEP_REQUIRED; every other event clears them.
            if (event != SignOutEvent.EXTRA_AUTH_STEP_REQUIRED) {
                consumer.clearCredentials()
            }
            // The event is emitted before the basic info is cleared, so subscribers that read
            // isSignedIn at that moment still get true.
            watcher.rxSignOutEvent.accept(event)
            // Чистим синглтон-хранилище куки
            CookieManager.getInstance().removeAllCookies(null)
            sessionInfoStorage.saveBasicSessionInfo(null)
            // Clears stored process data together with the session.
            processDataRepository.clear()
        }
    }

    inner class Consumer : ISessionController.Consumer {

        /**
         * A null session becomes None, which Watcher reads back as null.
         */
        override fun acceptSignInSessionInfo(sessionInfo: SessionInfo?) {
            watcher.rxSignInSessionInfo.accept(sessionInfo.toOptional())
        }

        override fun acceptCleanSignInSessionInfo(sessionInfo: SessionInfo) {
            // Emits a clean sign-in event directly, without touching the session relays.
            watcher.rxCleanSignInEvent.accept(sessionInfo)
        }

        override fun acceptSessionInfo(sessionInfo: SessionInfo?) {
            watcher.rxSessionInfo.accept(sessionInfo.toOptional())
        }

        /**
         * Writing here flips isSignedIn and emits on rxIsSignedIn.
         */
        override fun acceptBasicSessionInfo(clientId: Long, fsid: String) {
            sessionInfoStorage.saveBasicSessionInfo(BasicSessionInfo(clientId, fsid))
        }

        override fun clearBasicSessionInfo() {
            // Same write that sign-out does; the session relays keep their values.
            sessionInfoStorage.saveBasicSessionInfo(null)
        }

        override fun acceptRulesConfirmation(rulesConfirmation: RulesConfirmation) {
            watcher.rxRequiresRulesConfirmation.accept(rulesConfirmation)
        }

        /**
         * Saves the client ID and password together; the separate savers below write one of them
         * each.
         */
        override fun saveCredentials(clientId: Long, password: CharArray) {
            credentialsStorage.saveCredentials(clientId, password)
        }

        override fun saveClientId(clientId: Long) {
            credentialsStorage.saveClientId(clientId)
        }

        override fun savePassword(password: CharArray) {
            credentialsStorage.savePassword(password)
        }

        /**
         * Only clears stored credentials; the session relays and basic info stay as they are.
         */
        override fun clearCredentials() {
            credentialsStorage.clearCredentials()
        }
    }
}
