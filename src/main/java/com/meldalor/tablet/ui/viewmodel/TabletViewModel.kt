/*
 * Backs TabletActivity by building one helper per use case at construction and forwarding each
 * contract method or LiveData to it. The floating event and compound bet helpers get an
 * RxEnvironment built from the current scopes and schedulers providers, while event subscriptions
 * and the rules stream still come from the deprecated scopes provider and session watcher. Coupon
 * refreshing from the live line runs through CouponUpdateFromLineAgent, which the activity starts
 * in onStart and stops in onStop. Two signOut overloads use the deprecated and the current session
 * updater, and both turn errors into completion.
 */
package com.meldalor.tablet.ui.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData

import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate
import com.meldalor.betting.api.domain.controller.IBetController
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betsettings.BetSettingsDimmingOptionVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.bonuses.api.domain.IBonusesRepositoryRx
import com.meldalor.bonuses.api.domain.IFreeBetsUC
import com.meldalor.bonuses.api.domain.IFreeSpinsUC
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.domain.event.SignOutEvent
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository
import com.meldalor.core.ui.viewmodel.impl.BaseWorkerViewModel
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.RulesConfirmationDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.event.tablet.domain.model.FloatingEventViewState
import com.meldalor.event.tablet.domain.usecase.IFloatingEventUC
import com.meldalor.event.tablet.ui.vo.FloatingEventAspectRatio
import com.meldalor.event.tablet.ui.vo.FloatingEventBottomQuoteVO
import com.meldalor.event.tablet.ui.vo.FloatingEventHudMetaInfoVO
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationDataPack
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.line.domain.agent.CouponUpdateFromLineAgent
import com.meldalor.line.tablet.domain.adapter.EventAdapter
import com.meldalor.line.tablet.domain.adapter.QuoteAdapter
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.line.ui.vo.TableEntryVO
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.TranslationInfo
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Among these parameters, only deprecated_sessionUpdater is declared as a property of this class.
 */
class TabletViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    historyRepository: IHistoryRepositoryRx,
    betController: IBetController,
    tabletLineRepository: ITabletLineRepository,
    appFeatures: IAppFeatures,
    bonusesRepository: IBonusesRepositoryRx,
    deprecated_couponUC: ICouponUC,
    compoundBetUC: ICompoundBetUC,
    sessionWatcher: ISessionController.Watcher,
    sessionUpdater: ISessionController.Updater,
    sessionRestrictorDelegate: ISessionRestrictionUC,
    floatingEventUC: IFloatingEventUC,
    eventSubscriptionUC: IEventSubscriptionUC,
    betSettingsUC: IBetSettingsUC,
    appUpdateMainVmDelegate: IAppUpdateMainVMDelegate,
    inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    disciplineContentRepository: IDisciplineContentRepository,
    freeBetsUC: IFreeBetsUC,
    freeSpinsUC: IFreeSpinsUC,
    deprecated_scopesProvider: com.meldalor.data.util.scopes.IScopesProvider,
    deprecated_sessionWatcher: com.meldalor.data.controller.contract.ISessionController.Watcher,
    private val deprecated_sessionUpdater: com.meldalor.data.controller.contract.ISessionController.Updater
) : BaseWorkerViewModel(
    scopesProvider,
    schedulersProvider,
    historyRepository,
    sessionUpdater,
    sessionWatcher,
    betController,
    appFeatures,
    bonusesRepository,
    appUpdateMainVmDelegate,
    sessionRestrictorDelegate,
    inAppMessagingPopupsUC,
    freeBetsUC,
    freeSpinsUC,
    disciplineContentRepository
), ITabletViewModel, IFloatingEventUC.Presentation, IFloatingEventUC.Interaction,
    IEventSubscriptionUC.Interaction, IBetSettingsUC.Presentation, ICompoundBetUC.Interaction {

    //region Fields
    private val floatingEventPresentation = floatingEventUC.createPresentation()
    // Both this and compoundBetInteraction get an RxEnvironment built from the current scopes and
    // schedulers providers.
    private val floatingEventInteraction =
        floatingEventUC.createInteraction(RxEnvironment.from(scopesProvider, schedulersProvider))
    // Event subscriptions use the deprecated scopes provider rather than an RxEnvironment.
    private val eventSubscriptionInteraction = eventSubscriptionUC.createInteraction(deprecated_scopesProvider)
    private val betSettingsPresentation = betSettingsUC.createPresentation()
    private val compoundBetInteraction =
        compoundBetUC.createInteraction(RxEnvironment.from(scopesProvider, schedulersProvider))
    // Read once from the deprecated session watcher at construction; TabletActivity filters it for
    // Required values.
    override val requiresRulesConfirmation: Observable<RulesConfirmationDTO> =
        deprecated_sessionWatcher.rxRequiresRulesConfirmation
    // Event and quote adapters are both fixed to LIVE line mode and share the tablet line
    // repository.
    private val couponItemCreator = CouponItemCreator(
        EventAdapter(
            TabletLineMode.LIVE,
            tabletLineRepository
        ),
        QuoteAdapter(
            TabletLineMode.LIVE,
            tabletLineRepository
        )
    )
    // Ties coupon refreshing to the compound bet use case and the line repository; it is started
    // and stopped only through startUpdatingCoupon and stopUpdatingCoupon.
    private val couponUpdateFromLineAgent =
        CouponUpdateFromLineAgent(
            compoundBetUC,
            tabletLineRepository
        )
    //endregion

    override fun startUpdatingCoupon() {
        couponUpdateFromLineAgent.startUpdating()
    }

    override fun stopUpdatingCoupon() {
        couponUpdateFromLineAgent.stopUpdating()
    }

    // ignoreElement drops the deprecated updater's value, and onErrorComplete makes a failed
    // sign-out complete normally, so callers never see an error.
    override fun signOut(event: SignOutEvent): Completable =
        deprecated_sessionUpdater.signOut(event)
            .ignoreElement()
            .onErrorComplete()

    // The session API updater already returns a Completable; its errors are likewise turned into
    // completion.
    override fun signOut(event: com.meldalor.core.session.api.domain.data.SignOutEvent): Completable =
        sessionUpdater.signOut(event)
            .onErrorComplete()

    // Builds a new RxEnvironment on every call.
    override fun rxEnviroment(): RxEnvironment = RxEnvironment.from(scopesProvider, schedulersProvider)

    //region IFloatingEventUC
    override fun acceptMainEventIdAndTranslation(
        mainEventId: Int,
        disciplineId: Int,
        shouldStartWithStream: Boolean,
        shouldStartWithMatchCenter: Boolean,
        translationInfo: TranslationInfo
    ) = floatingEventInteraction.acceptMainEventIdAndTranslation(
        mainEventId,
        disciplineId,
        shouldStartWithStream,
        shouldStartWithMatchCenter,
        translationInfo
    )

    // The floating event members in this region forward calls to floatingEventInteraction or read
    // LiveData through from floatingEventPresentation.
    override fun acceptUiEvent(uiEvent: FloatingEventUIEvent) =
        floatingEventInteraction.acceptUiEvent(uiEvent)

    override val eventMetaInfo: LiveData<FloatingEventHudMetaInfoVO>
        get() = floatingEventPresentation.eventMetaInfo

    override val viewState: LiveData<FloatingEventViewState>
        get() = floatingEventPresentation.viewState

    override val heightState: LiveData<FloatingEventAspectRatio>
        get() = floatingEventPresentation.heightState

    override val eventBottomQuoteItems: LiveData<FloatingEventBottomQuoteVO>
        get() = floatingEventPresentation.eventBottomQuoteItems

    override val translationState: LiveData<FloatingEventTranslationDataPack>
        get() = floatingEventPresentation.translationState

    override val hlsTranslationAvailability: LiveData<Boolean>
        get() = floatingEventPresentation.hlsTranslationAvailability

    override fun startRefresher() = floatingEventInteraction.startRefresher()
    //endregion

    //region IEventSubscriptionUC
    override fun subscribe(eventId: Int, lineType: LineType, subscriptionType: EventSubscriptionType) =
        eventSubscriptionInteraction.subscribe(eventId, lineType, subscriptionType)

    // Subscription calls pass unchanged to the interaction built from eventSubscriptionUC.
    override fun removeAll(items: List<EventSubscription>) =
        eventSubscriptionInteraction.removeAll(items)

    override fun subscribe(
        subscription: EventSubscription,
        shouldShowNotification: Boolean
    ) =
        eventSubscriptionInteraction.subscribe(subscription, shouldShowNotification)
    //endregion

    //region IBetSettingsUC
    override val betSettings: LiveData<BetSettingsVO>
        get() = betSettingsPresentation.betSettings

    // The bet settings LiveData come straight from betSettingsPresentation.
    override val isUserAuthorized: LiveData<Boolean>
        get() = betSettingsPresentation.isUserAuthorized

    override val dimmingOption: LiveData<BetSettingsDimmingOptionVO>
        get() = betSettingsPresentation.dimmingOption
    //endregion

    //region ICompoundBetUC
    override fun enableCouponUpdates() =
        compoundBetInteraction.enableCouponUpdates()

    // The compound bet calls, including enableCouponUpdates used by TabletActivity.onCreate, are
    // forwarded to compoundBetInteraction.
    override fun clearFastBet() =
        compoundBetInteraction.clearFastBet()

    override fun bindPeriodicCouponUpdatesToLifecycle(lifecycle: Lifecycle) =
        compoundBetInteraction.bindPeriodicCouponUpdatesToLifecycle(lifecycle)

    override fun updateIsVisibleToUser(isVisibleToUser: Boolean) =
        compoundBetInteraction.updateIsVisibleToUser(isVisibleToUser)

    override fun handleUiEvent(uiEvent: InternalBetPlaceUIEvent) {
        compoundBetInteraction.handleUiEvent(uiEvent)
    }

    override fun shouldHideCouponOnSuccessfulBet(shouldHideCouponOnSuccessfulBet: Boolean) {
        compoundBetInteraction.shouldHideCouponOnSuccessfulBet(shouldHideCouponOnSuccessfulBet)
    }

    override fun selectCouponItems(couponItems: List<CouponItem>) {
        compoundBetInteraction.selectCouponItems(couponItems)
    }
    //endregion

    //region IBetQuoteToggle
    override fun toggleQuote(vo: TableEntryVO) {

    }
    //endregion
}
