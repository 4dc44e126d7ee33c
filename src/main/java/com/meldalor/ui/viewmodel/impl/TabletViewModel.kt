/*
 * Backs the tablet screen, assembling most of its behaviour by Kotlin interface delegation.
 * Floating-event, event-subscription, bet-settings and compound-bet objects come from their use
 * cases at construction, and two of them each get an RxEnvironment built from the same scopes and
 * schedulers. On top of that it turns a tapped table entry into a live-line coupon item and
 * selects it. It also starts and stops an agent that refreshes the coupon from the tablet line
 * repository, relays rules-confirmation requests and signs out while swallowing errors.
 * Subscriptions it opens are tied to scopesProvider.onClearDisposables.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.RulesConfirmationDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.tablet.domain.usecase.IFloatingEventUC
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.line.domain.agent.CouponUpdateFromLineAgent
import com.meldalor.line.domain.repository.IDisciplineAliasRepository
import com.meldalor.line.tablet.domain.adapter.EventAdapter
import com.meldalor.line.tablet.domain.adapter.QuoteAdapter
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.line.ui.vo.TableEntryVO
import com.meldalor.responsiblegaming.domain.usecase.ISessionRestrictionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.tablet.ui.viewmodel.ITabletViewModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

/**
 * Each delegate object is created once per view model, when the class is constructed, and kept for
 * its lifetime. floatingEventUC and compoundBetUC each receive a separate RxEnvironment instance
 * built from the same providers.
 */
class TabletViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    historyRepository: IHistoryRepository,
    betController: IBetController,
    tabletLineRepository: ITabletLineRepository,
    appFeatures: AppFeatures,
    bonusesRepository: IBonusesRepository,
    deprecated_couponUC: ICouponUC,
    compoundBetUC: ICompoundBetUC,
    sessionWatcher: ISessionController.Watcher,
    sessionUpdater: ISessionController.Updater,
    sessionRestrictorDelegate: ISessionRestrictionUC,
    floatingEventUC: IFloatingEventUC,
    eventSubscriptionUC: IEventSubscriptionUC,
    betSettingsUC: IBetSettingsUC,
    appUpdateUC: IAppUpdateUC,
    inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    disciplineAliasRepository: IDisciplineAliasRepository,
) :
    BaseWorkerViewModel(
        scopesProvider = scopesProvider,
        schedulersProvider = schedulersProvider,
        historyRepository = historyRepository,
        sessionUpdater = sessionUpdater,
        sessionWatcher = sessionWatcher,
        betController = betController,
        couponUC = deprecated_couponUC,
        appFeatures = appFeatures,
        bonusesRepository = bonusesRepository,
        sessionRestrictorDelegate = sessionRestrictorDelegate,
        appUpdateUC = appUpdateUC,
        inAppMessagingPopupsUC = inAppMessagingPopupsUC,
        disciplineAliasRepository = disciplineAliasRepository,
    ),
    ITabletViewModel,
    IFloatingEventUC.Presentation by floatingEventUC.createPresentation(),
    IFloatingEventUC.Interaction by floatingEventUC.createInteraction(
        rxEnvironment = RxEnvironment.from(
            scopesProvider = scopesProvider,
            schedulersProvider = schedulersProvider
        )
    ),
    IEventSubscriptionUC.Interaction by eventSubscriptionUC.createInteraction(
        scopesProvider = scopesProvider,
    ),
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation(),
    ICompoundBetUC.Interaction by compoundBetUC.createInteraction(
        rxEnvironment = RxEnvironment.from(
            scopesProvider = scopesProvider,
            schedulersProvider = schedulersProvider
        )
    ) {

    // Builds a fresh RxEnvironment on every call from the scopes and schedulers providers. Callers
    // therefore share the disposal scope with the delegates but never the same instance.
    override fun rxEnviroment(): RxEnvironment = RxEnvironment.from(
        scopesProvider = scopesProvider,
        schedulersProvider = schedulersProvider
    )

    // Passes the session watcher's stream through unchanged, with no buffering here.
    override val requiresRulesConfirmation: Observable<RulesConfirmationDTO> =
        sessionWatcher.rxRequiresRulesConfirmation

    // Both adapters are fixed to TabletLineMode.LIVE over tabletLineRepository, so every coupon
    // item built by toggleQuote is resolved in live mode.
    private val couponItemCreator = CouponItemCreator(
        eventAdapter = EventAdapter(tableMode = TabletLineMode.LIVE, tabletLineRepository),
        quoteAdapter = QuoteAdapter(tableMode = TabletLineMode.LIVE, tabletLineRepository)
    )
    // Receives the same compoundBetUC instance that produced the ICompoundBetUC.Interaction
    // delegate, paired with the tablet line repository as its data source.
    private val couponUpdateFromLineAgent = CouponUpdateFromLineAgent(
        compoundBetUC = compoundBetUC,
        lineRepository = tabletLineRepository
    )

    // Nothing in this view model stops the agent on clear, so every start must be paired with
    // stopUpdatingCoupon by the caller.
    override fun startUpdatingCoupon() {
        couponUpdateFromLineAgent.startUpdating()
    }

    // Stops the agent started by startUpdatingCoupon; the two calls share the single
    // couponUpdateFromLineAgent instance.
    override fun stopUpdatingCoupon() {
        couponUpdateFromLineAgent.stopUpdating()
    }

    // Same contract as the navigator's signOut: the session result is discarded and errors become
    // completion.
    override fun signOut(): Completable = sessionUpdater.signOut().ignoreElement().onErrorComplete()

    override fun toggleQuote(vo: TableEntryVO) {
        // Passes the same VO as both event and quote source and builds the item on the computation
        // scheduler. Selection then runs on the io scheduler through selectCouponItems with a
        // one-element list, so each tap selects exactly one item.
        Single.fromCallable { couponItemCreator.createCouponItem(event = vo, quote = vo) }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.ioScheduler)
            .subscribe { couponItem ->
                selectCouponItems(listOf(couponItem))
            }.addTo(scopesProvider.onClearDisposables)
    }
}
