/*
 * Backs the navigator screen on top of BaseWorkerViewModel. It relays rules-confirmation requests
 * from the session watcher and forwards coupon sell states from the bet-sell use case. When the
 * tablet flag and the advised-downgrade feature are both on, it also raises a downgrade prompt
 * until the stored acknowledgement reads true. UI actions flow the other way: sell confirmation
 * and cancellation go to the bet-sell use case, the acknowledgement to the preferences updater,
 * and sign-out to the session updater. Every subscription opened here is added to
 * scopesProvider.onClearDisposables, so it ends with that scope.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC
import com.meldalor.betting.ui.vo.betsell.BetSellIncomingUiEvent
import com.meldalor.betting.ui.vo.betsell.BetSellStateVO
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.RulesConfirmationDTO
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.history.domain.model.CouponKind
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.line.domain.repository.IDisciplineAliasRepository
import com.meldalor.responsiblegaming.domain.usecase.ISessionRestrictionUC
import com.meldalor.ui.viewmodel.contract.INavigatorViewModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/**
 * Most dependencies are only passed through to BaseWorkerViewModel. preferencesUpdater and
 * betSellUC are kept as properties because the action methods below call them after construction.
 */
class NavigatorViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    historyRepository: IHistoryRepository,
    sessionUpdater: ISessionController.Updater,
    sessionWatcher: ISessionController.Watcher,
    betController: IBetController,
    appFeatures: AppFeatures,
    bonusesRepository: IBonusesRepository,
    deprecated_couponUC: ICouponUC,
    sessionRestrictorDelegate: ISessionRestrictionUC,
    appUpdateUC: IAppUpdateUC,
    preferencesWatcher: IPreferencesController.Watcher,
    private val preferencesUpdater: IPreferencesController.Updater,
    isTablet: Boolean,
    isTabletForDowngradeAcknowledgement: Boolean,
    inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    disciplineAliasRepository: IDisciplineAliasRepository,
    private val betSellUC: IBetSellUC,
) :
    BaseWorkerViewModel(
        scopesProvider = scopesProvider,
        schedulersProvider = schedulersProvider,
        historyRepository = historyRepository,
        sessionUpdater = sessionUpdater,
        sessionWatcher = sessionWatcher,
        betController = betController,
        deprecated_couponUC = deprecated_couponUC,
        appFeatures = appFeatures,
        bonusesRepository = bonusesRepository,
        sessionRestrictorDelegate = sessionRestrictorDelegate,
        appUpdateUC = appUpdateUC,
        inAppMessagingPopupsUC = inAppMessagingPopupsUC,
        disciplineAliasRepository = disciplineAliasRepository,
    ),
    INavigatorViewModel {

    /**
     * Exposes the watcher's stream itself, so observers subscribe to the session source directly
     * and nothing is buffered or replayed in this view model.
     */
    override val requiresRulesConfirmation: Observable<RulesConfirmationDTO> =
        sessionWatcher.rxRequiresRulesConfirmation

    /**
     * Carries no data; an emission only means the downgrade acknowledgement prompt should be
     * shown.
     */
    override val shouldAcknowledgeDowngradeEvent = SingleLiveEvent<Unit>()
    override val betSellState = SingleLiveEvent<BetSellStateVO>()

    init {
        // Wired in the constructor, so sell-state updates already have a destination before any
        // sellCoupon or sellCancel call can happen.
        betSellUC.rxCouponSellState.subscribeTo(betSellState)

        // Both flags must hold, otherwise the preference is never read and the event never fires.
        // For example, isTabletForDowngradeAcknowledgement true with downgradeAdvised false skips
        // the whole block.
        if (isTabletForDowngradeAcknowledgement && appFeatures.downgradeAdvised) {
            preferencesWatcher
                .rxUserHasAcknowledgedDowngrade
                .subscribeOn(schedulersProvider.ioScheduler)
                .subscribe { hasAcknowledged ->
                    if (!hasAcknowledged) {
                        // Posts on every false the preference stream emits, so repeated false
                        // values request the prompt again; a true emission posts nothing.
                        shouldAcknowledgeDowngradeEvent.postValue(Unit)
                    }
                }.addTo(scopesProvider.onClearDisposables)
        }
    }

    /**
     * Fire-and-forget write on the io scheduler; its completion and any error are not reported
     * back to the caller.
     */
    override fun writeDowngradeAcknowledged() {
        preferencesUpdater
            .writeDowngradeAcknowledged()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Drops the sign-out result and turns any error into completion, so callers see success
     * whether or not the session update failed.
     */
    override fun signOut(): Completable = sessionUpdater.signOut().ignoreElement().onErrorComplete()

    /**
     * Maps amount to the event's price field. Nothing is returned, so the outcome reaches the UI
     * only through other streams such as betSellState.
     */
    override fun sellCoupon(marker: String, amount: Double, couponKind: CouponKind) {
        betSellUC
            .handleUiEvent(
                BetSellIncomingUiEvent.OnCouponSellConfirmClicked(
                    marker = marker,
                    price = amount,
                    couponKind = couponKind,
                )
            )
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Delegates straight to the use case without adding anything to onClearDisposables, unlike
     * sellCoupon.
     */
    override fun sellCancel() {
        betSellUC.cancelCouponSell()
    }
}
