/*
 * Shared base for worker view models that brings session, history, bonus-bet, in-app message and
 * app-update use cases into one object. At construction it starts background work on the IO
 * scheduler: session tracking, a discipline alias refresh and the popup message stream. The first
 * two subscriptions join the scope's on-clear disposables. Session restriction calls are forwarded
 * by Kotlin class delegation. The app update Presentation and Interaction methods are forwarded by
 * hand to two delegates, each created once from the app update use case, and the remaining methods
 * pass through to repositories and the session controller.
 */
package com.meldalor.ui.viewmodel.impl

import android.app.DownloadManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.appupdate.domain.event.AppUpdateOutgoingEvent
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.core.config.Config
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.inappmessaging.ui.vo.InAppMessagePopupVO
import com.meldalor.line.domain.repository.IDisciplineAliasRepository
import com.meldalor.responsiblegaming.domain.usecase.ISessionRestrictionUC
import com.meldalor.sdk.auth.response.AuthInfo
import com.meldalor.sdk.free_bets.model.BonusBetsData
import com.meldalor.ui.viewmodel.contract.IWorkerViewModel

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

open class BaseWorkerViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val historyRepository: IHistoryRepository,
    protected val sessionUpdater: ISessionController.Updater,
    private val sessionWatcher: ISessionController.Watcher,
    protected val betController: IBetController,
    protected val deprecated_couponUC: ICouponUC,
    private val appFeatures: AppFeatures,
    protected val bonusesRepository: IBonusesRepository,
    private val sessionRestrictorDelegate: ISessionRestrictionUC,
    private val appUpdateUC: IAppUpdateUC,
    private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    disciplineAliasRepository: IDisciplineAliasRepository
) : BaseViewModel(scopesProvider, schedulersProvider),
    IWorkerViewModel,
    ISessionRestrictionUC by sessionRestrictorDelegate,
    IAppUpdateUC.Presentation,
    IAppUpdateUC.Interaction
{
    // Created once per view model; every Presentation override below forwards to this same
    // instance.
    private val presentationDelegate: IAppUpdateUC.Presentation = appUpdateUC.createPresentation()
    // Created once per view model; every Interaction override below forwards to this same
    // instance.
    private val interactionDelegate: IAppUpdateUC.Interaction = appUpdateUC.createInteraction()

    // Kotlin runs property initializers and init blocks in declaration order, so this block runs
    // after both delegates exist. Both jobs are subscribed without callbacks and are disposed when
    // the scope is cleared.
    init {
        sessionRestrictorDelegate.trackGliSession()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        disciplineAliasRepository.refreshInfo()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // A getter with no backing field, so each access reads the watcher's stream again instead of
    // caching it.
    override val isSignedIn: Observable<Boolean>
        get() = sessionWatcher.rxIsSignedIn

    // toNullable unwraps the watcher's optional value, so an absent session still reaches
    // SessionInfoVO.create as null rather than being dropped.
    override val sessionInfo: Observable<SessionInfoVO>
        get() = sessionWatcher.rxSessionInfo
            .map { SessionInfoVO.create(it.toNullable()) }

    override fun clearHistory() {
        historyRepository.clearHistory()
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    // Only Resource.Success passes the filter, so any other resource completes the Maybe empty and
    // nothing is stored. Success data is cast to BonusBetsData, and the Maybe errors if that cast
    // fails. The bonuses are saved to the repository only after the value has gone downstream.
    override fun updateBonusBets(): Maybe<BonusBetsData> {
        return betController.bonusBets()
            .filter { it is Resource.Success }
            .map { (it as Resource.Success).data as BonusBetsData }
            .doAfterSuccess { bonusBets -> bonusesRepository.setBonuses(bonusBets) }
    }

    override fun updateSession(): Single<AuthInfo> = sessionUpdater.updateSession()

    override fun clearBonusBets() = bonusesRepository.clearBonuses()

    // Declared before the init block that feeds it; moving that block above this line would touch
    // the field before it is initialized.
    private val inAppPopupMessagesEvent = SingleLiveEvent<List<InAppMessagePopupVO>>()

    final override fun getInAppPopupMessagesEvent() = inAppPopupMessagesEvent

    // Feeds popup messages from the IO scheduler into the single live event returned by
    // getInAppPopupMessagesEvent.
    init {
        inAppMessagingPopupsUC.rxPopupInAppMessages
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribeTo(inAppPopupMessagesEvent)
    }

    // Fire-and-forget on the IO scheduler; the subscription is disposed if the scope is cleared
    // before it finishes.
    override fun markInAppMessagesAsRead(ids: Set<String>) {
        inAppMessagingPopupsUC.markAsRead(ids)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun getAppFeatures(): AppFeatures {
        return appFeatures
    }

    // This override and the accept and action overrides below only forward their arguments to
    // interactionDelegate.
    override fun acceptConfig(config: Config) {
        interactionDelegate.acceptConfig(config)
    }

    // This getter and getPendingDownloadId read from presentationDelegate, so their values come
    // from the delegate rather than from this class.
    override fun getOutgoingEvent(): LiveData<AppUpdateOutgoingEvent> {
        return presentationDelegate.getOutgoingEvent()
    }

    override fun getPendingDownloadId(): Long? {
        return presentationDelegate.getPendingDownloadId()
    }

    override fun acceptHasShownUpdateAvailableDialog(hasShown: Boolean) {
        interactionDelegate.acceptHasShownUpdateAvailableDialog(hasShown)
    }

    override fun acceptHasShownUpdateReadyToInstallDialog(hasShown: Boolean) {
        interactionDelegate.acceptHasShownUpdateReadyToInstallDialog(hasShown)
    }

    override fun acceptIsWriteDataPermissionGranted(isGranted: Boolean) {
        interactionDelegate.acceptIsWriteDataPermissionGranted(isGranted)
    }

    override fun checkForUpdate() {
        interactionDelegate.checkForUpdate()
    }

    override fun downloadAppUpdate(
        fragmentActivity: FragmentActivity,
        update: AppUpdateDTO,
        wifiOnly: Boolean
    ) {
        interactionDelegate.downloadAppUpdate(fragmentActivity, update, wifiOnly)
    }

    override fun notifyDownloadFinished(downloadManager: DownloadManager, downloadId: Long) {
        interactionDelegate.notifyDownloadFinished(downloadManager, downloadId)
    }

    override fun overwriteAutomaticUpdateOverWifiSetting(enable: Boolean) {
        interactionDelegate.overwriteAutomaticUpdateOverWifiSetting(enable)
    }
}
