/*
 * Connects a screen's view model to session, history, bonus and in-app message use cases, mostly
 * by starting Rx work and adding each subscription to the scopes provider's on-clear disposables,
 * so that work ends when the view model is cleared. Construction starts GLI session tracking, a
 * sign-out relay, a discipline content refresh and the in-app popup stream. The remaining methods
 * forward to the injected collaborators. Session restriction and app update behaviour come through
 * Kotlin interface delegation to the injected delegates.
 */
package com.meldalor.core.ui.viewmodel.impl

import androidx.lifecycle.MutableLiveData
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.api.domain.IFreeBetsUC
import com.meldalor.bonuses.api.domain.IFreeSpinsUC
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.domain.data.SignOutEvent
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository
import com.meldalor.core.ui.viewmodel.contract.IWorkerViewModel
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.InAppMessagesPopupEvent
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

open class BaseWorkerViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val historyRepository: IHistoryRepositoryRx,
    protected val sessionUpdater: ISessionController.Updater,
    private val sessionWatcher: ISessionController.Watcher,
    protected val betController: IBetController,
    override val appFeatures: IAppFeatures,
    protected val bonusesRepository: IBonusesRepositoryRx,
    private val appUpdateMainVmDelegate: IAppUpdateMainVMDelegate,
    private val sessionRestrictorDelegate: ISessionRestrictionUC,
    private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    private val freeBetsUC: IFreeBetsUC,
    private val freeSpinsUC: IFreeSpinsUC,
    disciplineContentRepository: IDisciplineContentRepository
) : BaseViewModel(scopesProvider, schedulersProvider),
    IWorkerViewModel,
    ISessionRestrictionUC by sessionRestrictorDelegate,
    IAppUpdateMainVMDelegate by appUpdateMainVmDelegate {

    /**
     * Typed as MutableLiveData but backed by a SingleLiveEvent. The sign-out relay in init fills
     * it with postValue, so values can arrive from any thread.
     */
    override val signOutEvent: MutableLiveData<SignOutEvent> = SingleLiveEvent()

    /**
     * A val that init assigns just before subscribing the popup stream into it. Moving the
     * assignment below that subscription would not compile.
     */
    final override val inAppPopupMessagesEvent: SingleLiveEvent<InAppMessagesPopupEvent>

    init {
        // Runs on the IO scheduler and is disposed together with the other on-clear subscriptions.
        sessionRestrictorDelegate.trackGliSession()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // Has no subscribeOn, so it runs on whatever thread the watcher emits from. postValue
        // hands each event to the main thread.
        sessionWatcher.rxSignOutEvent
            .subscribe {
                signOutEvent.postValue(it)
            }
            .addTo(scopesProvider.onClearDisposables)

        // Refreshes discipline content once for each view model instance, on the IO scheduler.
        disciplineContentRepository.refreshInfo()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        inAppPopupMessagesEvent = SingleLiveEvent()
        // This stream is bound through subscribeTo instead of addTo, unlike the other streams
        // started here.
        inAppMessagingPopupsUC.rxPopupInAppMessagesEvent
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribeTo(inAppPopupMessagesEvent)
    }

    /**
     * Returns the watcher's stream unchanged, so callers subscribe to it and dispose of it
     * themselves.
     */
    override fun isSignedIn(): Observable<Boolean> {
        return sessionWatcher.rxIsSignedIn
    }

    override fun clearHistory() {
        // Has no subscribeOn, so the clearing subscribes on the calling thread.
        historyRepository.clearHistory()
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * merge subscribes to both updates at once. It completes only after both complete, and it
     * fails as soon as either one fails.
     */
    override fun updateFreeBetsAndFreeSpins(lang: String): Completable {
        return Completable.merge(
            listOf(
                freeBetsUC.update(lang),
                freeSpinsUC.update(lang)
            )
        )
    }

    /**
     * Clears both synchronously, free bets first.
     */
    override fun clearFreeBetsAndFreeSpins() {
        freeBetsUC.clear()
        freeSpinsUC.clear()
    }

    /**
     * Returned unsubscribed, so the caller chooses the scheduler and the lifetime.
     */
    override fun updateSession(): Single<FallibleInstance<SessionInfo>> {
        return sessionUpdater.updateSession()
    }

    override fun showNextInAppMessage(shouldTryToShowNext: Boolean) {
        inAppMessagingPopupsUC.tryToShowNext(shouldTryToShowNext)
    }

    /**
     * Fire-and-forget on the IO scheduler; it is cancelled if the view model is cleared first.
     */
    override fun markInAppMessagesAsShown(id: CompositeInAppMessageId) {
        inAppMessagingPopupsUC.markAsShown(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Same pattern as markInAppMessagesAsShown, but for the read state.
     */
    override fun markInAppMessagesAsRead(id: CompositeInAppMessageId) {
        inAppMessagingPopupsUC.markAsRead(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }
}
