/*
 * Drives a set of session, profile, content and restriction controllers from a lifecycle owner, so
 * they start, refresh and stop in step with it. bindCoordinatorToLifecycle stores the
 * factors-catalog flag, attaches the observer and registers subscriptions for the known client.
 * ON_CREATE prepares locale-dependent content. The first ON_START starts the long-running streams,
 * and every ON_START refreshes the profile and favorite teams. Session emissions become sign-in or
 * update events, and sign-out events reset local state and clear storage. All subscriptions share
 * one CompositeDisposable that ON_DESTROY disposes, and latestSessionInfo carries the client id
 * used to register and unregister subscriptions.
 */
package com.meldalor.data.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository
import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.utils.applyIoSchedulers
import com.meldalor.core.commons.utils.pairs
import com.meldalor.core.util.extensions.retryWithDelay
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.core.sportbook.api.factorscatalog.IFactorsCatalogRepository
import com.meldalor.core.version.api.domain.IVersionsRepositoryRx
import com.meldalor.feature.favoriteteam.impl.fon.domain.usecase.SyncFavoriteTeamsUC
import com.meldalor.ident.api.domain.controller.IVerificationStatusExtractor
import com.meldalor.operations.api.domain.repository.IOperationsRepository
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider
import com.meldalor.restrictions.api.domain.agent.IRestrictionsUpdateAgent
import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.subscription.api.network.ISubscriptionDataSource
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class ControllersCoordinator @Inject constructor(
        private val subscriptionDataSource: ISubscriptionDataSource,
        private val clientController: IClientController,
        private val sessionController: ISessionController,
        private val profileController: IProfileController,
        private val profileSettingsController: IProfileSettingsController,
        private val restrictionsController: IRestrictionsController,
        private val betPreferencesController: IBetPreferencesController,
        private val pinCodeProvider: IPinCodeProvider,
        private val scopeSettingsRepository: IScopeSettingsRepository,
        private val versionsRepository: IVersionsRepositoryRx,
        private val contentRepository: IContentRepositoryRx,
        private val restrictionsUpdateAgent: IRestrictionsUpdateAgent,
        private val verificationStatusExtractor: IVerificationStatusExtractor<*, *, *>,
        private val localeManager: ILocaleManager,
        private val syncFavoriteTeamsUC: SyncFavoriteTeamsUC,
        private val factorsCatalogRepository: IFactorsCatalogRepository,
        private val schedulersProvider: ISchedulerProvider,
        private val operationsRepository: IOperationsRepository,
        private val bettingHistoryRepository: IBettingHistoryRepository
) : IControllersCoordinator, LifecycleObserver {

    /**
     * Starts from the session known at construction and is replaced only on a sign-in event.
     * Sign-outs and session updates leave it unchanged, so unregister uses the client id of the
     * latest sign-in. It is volatile because it is written from the io-scheduled session
     * subscriber and read when building the register and unregister calls.
     */
    @Volatile
    private var latestSessionInfo: SessionInfo? = sessionController.watcher.sessionInfo

    /**
     * Owns every subscription started here, including the outer session subscription that clears
     * its own inner set when disposed.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Read only in onCreate, so it must be set before ON_CREATE is delivered.
     */
    private var canUpdateFactorsCatalogs: Boolean = false
    /**
     * Lets onStart tell the first ON_START from later ones, so the long-running streams are not
     * subscribed twice.
     */
    private var streamsStarted: Boolean = false

    override fun bindCoordinatorToLifecycle(
        lifecycle: Lifecycle,
        canUpdateFactorsCatalogs: Boolean
    ) {
        // Assigned before addObserver, because adding an observer to a lifecycle that is already
        // created delivers ON_CREATE at once, and onCreate reads this flag.
        this.canUpdateFactorsCatalogs = canUpdateFactorsCatalogs

        lifecycle.addObserver(this)
        // Registers with the client id known at bind time, which may be null when no session
        // exists yet. Only completion matters, since the emitted value is dropped.
        subscriptionDataSource
                .register(latestSessionInfo?.clientId)
                .ignoreElement()
                .subscribe()
                .addTo(disposables)
        // With no signed-in client the id is null, and updateAnalyticsData then leaves the
        // Crashlytics user id unchanged.
        updateAnalyticsData(clientId = sessionController.watcher.clientId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // distinctUntilChanged stops a repeated identical locale from preparing content again.
        // switchMapCompletable drops an unfinished preparation when a new locale arrives.
        localeManager.rxLocale
                .distinctUntilChanged()
                .observeOn(schedulersProvider.computationScheduler)
                .switchMapCompletable {
                    // The prepares run concurrently, and the first failure ends the merged
                    // Completable. The retry sits inside the switch, so it repeats only this
                    // locale's batch rather than ending the locale subscription.
                    Completable
                            .merge(listOf(
                                    contentRepository.prepare("Content.IdentificationStatus"),
                                    contentRepository.prepare("Content.CountryFlag"),
                                    contentRepository.prepare("Content.Preloader"),
                                    contentRepository.prepare("Content.Footer"),
                                    contentRepository.prepare("Content.Setting"),
                                    contentRepository.prepare("Content.QuickGames.Product"),
                                    contentRepository.prepare("Content.Menu", "casinoMenu")
                            ))
                            .retryWithDelay(delay = 5, unit = TimeUnit.SECONDS)
                }
                .subscribe()
                .addTo(disposables)

        // The scope-market tracking is subscribed before the catalog stream below reads
        // rxScopeMarket.
        scopeSettingsRepository.trackScopeMarket().subscribe().addTo(disposables)

        if (canUpdateFactorsCatalogs) {
            // combineLatest waits until both the language and the scope market have emitted. After
            // that, any change to either starts a new catalog update and drops the previous one.
            // For example, (en, Some(m1)) and then (en, Some(m2)) updates twice, with the first
            // update disposed. Only the language is mapped, so two locales with the same language
            // still trigger a new update.
            Observables
                .combineLatest(
                    localeManager.rxLocale.map { it.language },
                    scopeSettingsRepository.rxScopeMarket
                )
                .switchMapCompletable {
                    factorsCatalogRepository.updateIndependentFactorsCatalog(
                        lang = it.first,
                        scopeMarket = it.second.toNullable()
                    )
                }
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
                .subscribe()
                .addTo(disposables)
        }
    }

    /**
     * Every subscription started here is added to the same disposables, which are disposed only in
     * onDestroy. The long-running streams are subscribed only on the first ON_START; the one-shot
     * refreshes run on every ON_START.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // firstStart must be read before the flag is set, or every start would look like a repeat.
        val firstStart = !streamsStarted
        streamsStarted = true
        if (firstStart) {
            // These four streams are subscribed before updateProfile runs.
            subscribeToSessionUpdates()
            subscribeToSignOuts()
            subscribeToProfileUpdates()
            subscribeToVerificationStatusUpdates()
        }
        // Runs on every ON_START, not only the first.
        updateProfile()
        if (firstStart) {
            subscribeToProfileAndSessionUpdates()
            subscribeToVersionUpdates()
            subscribeToSegmentsUpdates()
            updateContentSettingsPeriodically()
        }
        // Runs on every ON_START, and each run adds another subscription that stays in disposables
        // until ON_DESTROY.
        syncFavoriteTeams()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // A disposed CompositeDisposable disposes anything added to it later, so streams cannot be
        // restarted on this instance after ON_DESTROY.
        disposables.dispose()
    }

    private fun subscribeToProfileAndSessionUpdates() {
        // Every bet-settings emission syncs with the profile's client id as read at that moment. A
        // newer emission drops an unfinished sync, and after an error the retry resubscribes the
        // whole chain.
        profileSettingsController.watcher
                .rxBetSettings
                .switchMapCompletable {
                    betPreferencesController.updater.syncBetSettings(
                            clientId = profileController.watcher.clientId,
                            remoteBetSettings = it
                    )
                }
                .applyIoSchedulers()
                .retryWithDelay(delay = 3, unit = TimeUnit.SECONDS)
                .subscribe({}, { Timber.e(it) })
                .addTo(disposables)
    }

    private fun subscribeToSessionUpdates() {
        // Holds the sign-in and update Completables. A later event does not cancel them, so they
        // run side by side until the outer subscription is disposed.
        val innerDisposables = CompositeDisposable()
        // The map splits each pair into the previous and current optional, with None given to
        // pairs as the initial value. Traced: (None, Some(a)) gives SignIn(a), (Some(a), Some(b))
        // gives Update(b), and (Some(b), None) gives null, which filterSome drops. A session that
        // already exists on first emission therefore counts as a sign-in.
        sessionController.watcher.rxSessionInfo.pairs(None)
                .map { pair ->
                    val (previousOpt, currentOpt) = pair
                    (if (previousOpt is Some && currentOpt is Some) {
                        // session present before and now -> session update
                        SessionEvent.Update(
                                sessionInfo = (currentOpt as Some<SessionInfo>).value
                        )
                    } else if (previousOpt is None && currentOpt is Some) {
                        // no session before, session now -> sign in
                        SessionEvent.SignIn(
                                sessionInfo = (currentOpt as Some<SessionInfo>).value
                        )
                    } else {
                        // no current session -> nothing to emit
                        null
                    }).toOptional()
                }
                .filterSome()
                .doOnDispose {
                    // Cancels any pending sign-in or update work when the outer subscription is
                    // disposed by onDestroy.
                    innerDisposables.clear()
                }
                .applyIoSchedulers()
                .subscribe { sessionEvent ->
                    when (sessionEvent) {
                        is SessionEvent.SignIn -> {
                            // Must be set before onSignIn runs, because its final register step
                            // reads latestSessionInfo for the client id.
                            latestSessionInfo = sessionEvent.sessionInfo
                            onSignIn(sessionInfo = sessionEvent.sessionInfo)
                                    .applyIoSchedulers()
                                    .subscribe()
                                    .addTo(innerDisposables)
                        }
                        is SessionEvent.Update -> {
                            // Work is built per event, so two quick updates each run their own
                            // Completable.
                            onSessionUpdate(sessionInfo = sessionEvent.sessionInfo)
                                    .applyIoSchedulers()
                                    .subscribe()
                                    .addTo(innerDisposables)
                        }
                    }
                }
                .addTo(disposables)
    }

    private fun subscribeToSignOuts() {
        sessionController.watcher
                .rxSignOutEvent
                .switchMapCompletable {
                    // Each sign-out's error is logged and turned into completion, so the outer
                    // stream survives and keeps receiving later sign-outs. A new sign-out drops a
                    // cleanup that is still running.
                    onSignOut(it)
                            .doOnError { error -> Timber.e(error) }
                            .onErrorComplete()
                }
                .applyIoSchedulers()
                .subscribe()
                .addTo(disposables)
    }

    private fun subscribeToProfileUpdates() {
        // An absent profile reaches onProfileUpdated as null, which does nothing.
        profileController.watcher
                .rxProfile
                .switchMapCompletable { onProfileUpdated(it.toNullable()) }
                .applyIoSchedulers()
                .retryWithDelay(delay = 3, unit = TimeUnit.SECONDS)
                .subscribe({}, { Timber.e(it) })
                .addTo(disposables)
    }

    private fun subscribeToVerificationStatusUpdates() {
        // Both source streams are handed to the agent, so combining them is left to the agent.
        restrictionsUpdateAgent
                .verificationStatusUpdates(
                        rxSessionInfo = sessionController.watcher.rxSessionInfo,
                        rxProfile = profileController.watcher.rxProfile
                )
                .subscribe()
                .addTo(disposables)
    }

    private fun subscribeToVersionUpdates() {
        // Keeps rxDataVersions subscribed for the coordinator's lifetime, and the emitted values
        // are ignored here.
        versionsRepository
                .rxDataVersions
                .applyIoSchedulers()
                .subscribe()
                .addTo(disposables)
    }

    private fun subscribeToSegmentsUpdates() {
        // Segments are reloaded only when the segment version changes. For example, versions v1,
        // v1, v2 fetch twice, not three times. A missing version maps to None and yields an empty
        // set without a call.
        versionsRepository
                .rxDataVersions
                .map { it.toNullable()?.segmentVersion.toOptional() }
                .distinctUntilChanged()
                .switchMapSingle {
                    if (it.toNullable() == null) {
                        // No segment version: no segments
                        Single.just(FallibleInstance.Success(emptySet<String>()))
                    } else {
                        clientController.getSegments()
                    }
                }
                .subscribe({
                    // Results that are not a Success are skipped, so the segments accepted earlier
                    // stay in place.
                    if (it is FallibleInstance.Success) {
                        profileController.consumer.acceptSegments(items = it.instance)
                    }
                }, { Timber.e(it) })
                .addTo(disposables)
    }

    /**
     * The session is first pushed synchronously into the restrictions and profile consumers and
     * analytics. A profile fetch and the first data-versions value then load in parallel, and
     * registration starts only after both complete.
     */
    private fun onSignIn(sessionInfo: SessionInfo): Completable {
        return Completable
                .fromAction {
                    restrictionsController.consumer.acceptSessionInfo(sessionInfo = sessionInfo)
                    profileController.consumer.acceptSessionInfo(sessionInfo = sessionInfo)
                    updateAnalyticsData(clientId = sessionInfo.clientId)
                }
                .andThen(
                        Completable.merge(listOf(
                                profileController.updater
                                        .profile()
                                        .ignoreElement(),
                                versionsRepository
                                        .rxDataVersions
                                        .firstOrError()
                                        .ignoreElement()
                        ))
                )
                .andThen(subscriptionDataSource
                        .register(latestSessionInfo?.clientId)
                        .ignoreElement())
    }

    /**
     * The if expression and loadProcessStateInfoIfRequired are evaluated when this method builds
     * the Completable. So the profile they see is the cached one at that moment, even when the
     * fetch in the same merge has not finished.
     */
    private fun onSessionUpdate(sessionInfo: SessionInfo): Completable {
        return Completable
                .fromAction {
                    restrictionsController.consumer.acceptSessionInfo(sessionInfo = sessionInfo)
                    profileController.consumer.acceptSessionInfo(sessionInfo = sessionInfo)
                }
                .andThen(Completable.merge(listOfNotNull(
                        if (profileController.watcher.profile == null) {
                            profileController.updater
                                    .profile()
                                    .ignoreElement()
                        } else {
                            null
                        },
                        loadProcessStateInfoIfRequired(
                                sessionInfo = sessionInfo,
                                profile = profileController.watcher.profile
                        )
                )))
    }

    /**
     * Local state is reset synchronously first, with the analytics user id left unchanged because
     * updateAnalyticsData ignores null. After that, the remote and storage cleanups run in
     * parallel. If one of them fails, the merged Completable errors; the sign-out subscriber logs
     * the error and keeps listening for later sign-outs.
     */
    private fun onSignOut(event: SignOutEvent): Completable {
        return Completable
                .fromAction {
                    updateAnalyticsData(clientId = null)
                    restrictionsController.consumer.acceptSessionInfo(sessionInfo = null)
                    profileController.consumer.acceptSessionInfo(sessionInfo = null)
                    restrictionsController.consumer.acceptSessionDurationMillis(sessionDurationMillis = null)
                    // A default BetSettings replaces the user's settings in local state at once,
                    // before the remote sync below runs.
                    betPreferencesController.consumer.acceptBetSettings(betSettings = BetSettings())
                    restrictionsUpdateAgent.notifyOnSignOut()
                }.andThen(
                        Completable.merge(listOf(
                                Completable.fromCallable {
                                    pinCodeProvider.deletePin()
                                    pinCodeProvider.disableBiometrics()
                                },
                                betPreferencesController.updater
                                        .syncBetSettings(
                                                clientId = null,
                                                remoteBetSettings = null
                                        ),
                                subscriptionDataSource
                                        .unregister(latestSessionInfo?.clientId)
                                        .ignoreElement(),
                                operationsRepository.clear(),
                                bettingHistoryRepository.clear()
                        ))
                )
    }

    /**
     * Only the session lifetime from responsible-gambling settings is forwarded. A null profile
     * leaves the current duration untouched, and sign-out clears it separately.
     */
    private fun onProfileUpdated(profile: UserProfile?): Completable {
        return Completable
                .fromAction {
                    if (profile != null) {
                        restrictionsController.consumer.acceptSessionDurationMillis(
                                sessionDurationMillis = profile.responsibleGambling.sessionLifetimeMillis
                        )
                    }
                }
    }

    private fun updateProfile() {
        // Skipped when no one is signed in, and fetch errors are only logged.
        if (sessionController.watcher.isSignedIn) {
            profileController.updater
                    .profile()
                    .subscribe({}, { Timber.e(it) })
                    .addTo(disposables)
        }
    }

    private fun syncFavoriteTeams() {
        syncFavoriteTeamsUC
            .sync()
            .subscribe()
            .addTo(disposables)
    }

    private fun updateContentSettingsPeriodically() {
        // The first tick is immediate, and later ones follow every 30 seconds. A prepare still
        // running at the next tick is dropped. The retry sits outside the switch, so after a
        // failure the interval restarts with an immediate tick.
        Observable
                .interval(0, 30, TimeUnit.SECONDS)
                .switchMapCompletable {
                    contentRepository.prepare("Content.Setting")
                }
                .retryWithDelay(delay = 5, unit = TimeUnit.SECONDS)
                .subscribe()
                .addTo(disposables)
    }

    private fun loadProcessStateInfoIfRequired(
            sessionInfo: SessionInfo,
            profile: UserProfile?
    ): Completable {
        // The status may be null when it cannot be extracted from this session and profile.
        val status = verificationStatusExtractor.extractVerificationStatus(sessionInfo, profile)
        // Only an explicit true skips loading. A null status or a status that is not fully
        // verified loads the process state, for example a null profile with no derivable status.
        return if (status?.isConsideredFullyVerified == true) {
            Completable.complete()
        } else {
            restrictionsUpdateAgent.loadProcessStateInfo()
        }
    }

    private fun updateAnalyticsData(clientId: Long?) {
        if (clientId != null) {
            // A client id of 42 becomes the user id "42".
            FirebaseCrashlytics.getInstance().setUserId(clientId.toString())
        }
    }

    /**
     * The two subclasses are the only events the session stream emits, which lets the when in
     * subscribeToSessionUpdates cover every case.
     */
    private sealed class SessionEvent {
        class SignIn(val sessionInfo: SessionInfo) : SessionEvent()
        class Update(val sessionInfo: SessionInfo) : SessionEvent()
    }
}
