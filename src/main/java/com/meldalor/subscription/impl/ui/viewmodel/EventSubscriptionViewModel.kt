/*
 * Drives a favourites/subscriptions screen by polling subscriptions and their live and upcoming
 * events on a fixed interval, or immediately on reload, and folding each result into one
 * AccumulatedEvents snapshot held in a relay. Two branches derive quote changes and score changes
 * from successful snapshots and also keep the latest update bundle and coupon items current. A
 * final combine joins the snapshot with those changes, bet states, coupon history, subscription
 * availability and footer state, and maps them into the list of view objects shown. Quote taps and
 * finished-event removal read the state that these streams last wrote.
 */
package com.meldalor.subscription.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solrerix.core.common.ext.combineLatest
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.logo.IFlagsRepository
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.sportbook.api.logo.ILogoRepository
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.commons.event.repository.ILineEventRepository
import com.meldalor.core.sportbook.commons.ui.delegate.IScoreChangeStateDelegate
import com.meldalor.core.sportbook.commons.ui.mapper.QuoteChangesMapper
import com.meldalor.core.sportbook.commons.ui.mapper.ScoreChangeMapper
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.history.api.domain.usecase.ICouponHistoryUC
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.ui.data.EventSubscriptionUpdateBundle
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.impl.ui.delegate.EventSubscriptionBottomSheetBetVMDelegate
import com.meldalor.subscription.impl.ui.delegate.IEventSubscriptionBottomSheetBetVMDelegate
import com.meldalor.subscription.impl.ui.util.EventSubscriptionVMUtil
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Most screen behaviour is delegated to injected interfaces, so unqualified calls such as
 * subscribe, removeAll, unregister, selectCouponItem and the score-change and footer relays
 * resolve to those delegates or to the base class rather than to code in this class.
 */
internal class EventSubscriptionViewModel @Inject constructor(
        schedulersProvider: ISchedulerProvider,
        scopesProvider: IScopesProvider,
        unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
        private val lineEventRepository: ILineEventRepository,
        private val eventSubscriptionUC: IEventSubscriptionUC,
        private val flagsRepository: IFlagsRepository,
        private val logoMapper: ILogoMapper,
        logoRepository: ILogoRepository,
        couponHistoryUC: ICouponHistoryUC,
        private val betDelegate: EventSubscriptionBottomSheetBetVMDelegate,
        private val eventSubscriptionNotificationVMDelegate: IEventSubscriptionNotificationVMDelegate,
        private val errorSubscriptionErrorNotificationVMDelegate: IEventSubscriptionErrorNotificationVMDelegate,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        private val appMetaInfo: IAppMetaInfo,
        private val systemAppSettingsUC: ISystemAppSettingsUC,
        private val sponsorLogoProvider: ISponsorLogoProvider,
        private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        private val deviceInfo: IDeviceInfo,
        private val scoreChangesStateDelegate: IScoreChangeStateDelegate,
        private val analyticsController: IAnalyticsController,
        private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider),
        IEventSubscriptionBottomSheetBetVMDelegate by betDelegate,
        IEventSubscriptionNotificationVMDelegate by eventSubscriptionNotificationVMDelegate,
        IEventSubscriptionErrorNotificationVMDelegate by errorSubscriptionErrorNotificationVMDelegate,
        IEventSubscriptionViewModel,
        IEventSubscriptionUC.Interaction by eventSubscriptionUC.createInteraction(scopesProvider),
        IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate,
        IScoreChangeStateDelegate by scoreChangesStateDelegate,
        IFooterVMDelegate by footerVMDelegate {
    // Seeded with a snapshot whose live resource is Loading, so the success-filtered quote and
    // score branches emit nothing until the first real fetch completes.
    private val rxAccumulatedEvents: BehaviorRelay<AccumulatedEvents> = BehaviorRelay.createDefault(AccumulatedEvents.empty())
    // Starts as an empty map so the view-state combine can emit before any quote difference has
    // been computed.
    private val rxQuoteChanges: BehaviorRelay<Map<CompositeQuoteID, QuoteChange>> = BehaviorRelay.createDefault(emptyMap())
    // The default Unit lets the polling combine emit at once, and each later accept makes it emit
    // again so that switchMap drops the in-flight fetch and starts a fresh one.
    private val rxReload: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)
    // Written on the UI scheduler by the quote and score branches and read by selectQuote, so the
    // field is volatile to make the latest bundle visible across threads.
    @Volatile private var lastUpdateBundle: EventSubscriptionUpdateBundle =
            EventSubscriptionUpdateBundle()

    // Replaced on every view-state emission and read by removeAllFinishedEvents, which therefore
    // removes the finished set from the most recent render.
    @Volatile
    private var finishedSubscriptions: List<EventSubscription> = emptyList()

    // Before any data arrives the list holds a single loading placeholder with the next sponsor
    // logo and favourite-team loader.
    override val items: MutableLiveData<List<IViewObject>> = MutableLiveData(listOf(
            SponsorLoadingVO(
                sponsorLogo = sponsorLogoProvider.nextLogo,
                appVariant = appMetaInfo.appVariant,
                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
            )
    ))

    override val isAnyFinishedEventExist: MutableLiveData<Boolean> = MutableLiveData(false)

    // Each stream below is added to the clear disposables, or hands its output to a relay, so the
    // whole pipeline lives until the view model is cleared.
    init {
        setScreen(ScreenKind.MY_BETS_FAVORITES)

        // periodically fetch subscriptions and linked events
        Observables.combineLatest(
                rxReload,
                Observable.interval(0L, SportbookConst.getUpdateInterval(LineType.LIVE), TimeUnit.MILLISECONDS)
        )
                .switchMap { (_, _) ->
                    EventSubscriptionVMUtil.getSubscriptionStream(
                            eventSubscriptionUC,
                            lineEventRepository,
                            logoRepository,
                            schedulersProvider,
                            deviceInfo.localeISO2
                    )
                }
                .observeOn(schedulersProvider.computationScheduler)
                .map { (liveEvents, lineEvents, logos, subscriptions) ->
                    val liveEventsList = liveEvents.dataOrNull.orEmpty()
                    // A failed or loading resource yields no data, so it contributes an empty list
                    // here instead of stopping the stream.
                    val lineEventsList = lineEvents.dataOrNull.orEmpty()
                    // Live and upcoming events are merged only to build the team flag map below;
                    // the two resources themselves stay separate in the snapshot.
                    val events = liveEventsList + lineEventsList

                    // The raw resources are kept next to the derived values, so later stages can
                    // tell loading or failure apart from an empty result.
                    AccumulatedEvents(
                        liveEventsResource = liveEvents,
                        lineEventsResource = lineEvents,
                        logosResource = logos,
                        subscriptions = subscriptions.map { subscription ->
                            subscription.copy(
                                subscriptionType = if (subscription.subscriptionType == EventSubscriptionType.EVENT_START) {
                                    // An event-start subscription whose event is already live is
                                    // shown as a favourite, because the start has already
                                    // happened; for example, eventId 42 in the live list turns
                                    // EVENT_START into FAVORITE, while all other types pass
                                    // through unchanged.
                                    if (liveEventsList.map { it.eventId }.contains(subscription.eventId)) {
                                        EventSubscriptionType.FAVORITE
                                    } else {
                                        subscription.subscriptionType
                                    }
                                } else {
                                    subscription.subscriptionType
                                },
                                lineType = LineType.LIVE.takeIf { liveEventsList.map { it.eventId }.contains(subscription.eventId) }
                                    ?: LineType.UPCOMING
                            )
                        },
                        flagsByTeamIds =
                        (
                                events.associate { it.team1Id to it.team1RegionId } +
                                    events.associate { it.team2Id to it.team2RegionId }
                            )
                            .mapNotNull { (teamId, regionId) ->
                                teamId?.let { it to flagsRepository.getFlagByRegionId(regionId.toString()) }
                            }
                            .toMap()
                    )
                }
                .subscribe(rxAccumulatedEvents)
                .addTo(scopesProvider.onClearDisposables)


        // The success filter ensures that both event resources hold data, so the casts below
        // cannot fail, and the bundle indexes those events and quotes for lookups.
        QuoteChangesMapper()
                .createStream(
                        rxAccumulatedEvents
                                .filter { it.isSuccess() }
                                .map {
                                    EventSubscriptionVMUtil.getUpdateBundle(
                                            (it.liveEventsResource as Resource.Success).data,
                                            (it.lineEventsResource as Resource.Success).data
                                    )
                                }
                                .observeOn(schedulersProvider.uiScheduler)
                                .map { updateBundle ->
                                    lastUpdateBundle = updateBundle
                                    // This runs on the UI scheduler, so the bet delegate receives
                                    // event updates on the same thread that later reads
                                    // lastUpdateBundle.
                                    betDelegate.updateCouponItems(updateBundle.eventsUpdateInfo)

                                    // Only the quotes move on to the mapper, which turns
                                    // successive quote maps into the change map stored in
                                    // rxQuoteChanges.
                                    updateBundle.quotes
                                }
                ).subscribeTo(rxQuoteChanges)

        // This mirrors the quote branch but extracts scores, so each successful snapshot builds
        // its own bundle here as well, refreshing lastUpdateBundle and the coupon items a second
        // time.
        ScoreChangeMapper()
                .createStream(
                        rxAccumulatedEvents
                                .filter { it.isSuccess() }
                                .map {
                                    EventSubscriptionVMUtil.getUpdateBundle(
                                            (it.liveEventsResource as Resource.Success).data,
                                            (it.lineEventsResource as Resource.Success).data
                                    )
                                }
                                .observeOn(schedulersProvider.uiScheduler)
                                .map { updateBundle ->
                                    lastUpdateBundle = updateBundle
                                    betDelegate.updateCouponItems(updateBundle.eventsUpdateInfo)

                                    // The scores feed the score-change mapper, whose output goes
                                    // to the delegated rxScoreChanges relay.
                                    updateBundle.scores
                                }
                )
                .subscribeTo(rxScoreChanges)

        // map to view-state
        Observables.combineLatest(
                rxAccumulatedEvents,
                rxQuoteChanges,
                betDelegate.betUC.rxItemStates,
                rxScoreChanges,
                couponHistoryUC.rxCouponHistoryState,
                eventSubscriptionUC.rxIsFullSubscriptionAvailable,
                rxFooterState
        )
                .throttleLatest(200, TimeUnit.MILLISECONDS)
                .observeOn(schedulersProvider.computationScheduler)
                .map { (events, quoteChanges, accumulatedSingleBets, scoreChanges, couponHistoryState, isSubscriptionAvailable, footerState) ->
                    EventSubscriptionVMUtil.map(
                            dateFormatFactory,
                            events.subscriptions,
                            events.liveEventsResource,
                            events.lineEventsResource,
                            events.logosResource,
                            quoteChanges,
                            accumulatedSingleBets,
                            scoreChanges,
                            appFeatures,
                            logoMapper,
                            couponHistoryState,
                            isSubscriptionAvailable,
                            deviceInfo.localeISO2,
                            footerState,
                            events.flagsByTeamIds
                    )
                }
                .observeOn(schedulersProvider.uiScheduler)
                .subscribe { record ->
                    items.postValue(record.items)
                    // The flag follows the finished events found by the mapping step, so an empty
                    // finished list hides the affordance for removing all of them.
                    isAnyFinishedEventExist.postValue(record.finishedEvents.isNotEmpty())
                    finishedSubscriptions = record.finishedEvents
                }
                .addTo(scopesProvider.onClearDisposables)
    }

    // The list drops back to the loading placeholder at once, then the reload signal starts a new
    // fetch without waiting for the next interval tick.
    override fun fetch() {
        items.value = listOf(
            SponsorLoadingVO(
                sponsorLogo = sponsorLogoProvider.nextLogo,
                appVariant = appMetaInfo.appVariant,
                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
            )
        )
        rxReload.accept(Unit) }

    // With nothing finished there is nothing to remove, so the call returns without reaching the
    // removal delegate.
    override fun removeAllFinishedEvents() {
        if (finishedSubscriptions.isEmpty()) return

        removeAll(finishedSubscriptions)
    }

    // Both the event and the line quote must be in the most recently stored bundle; if either is
    // missing, the thrown exception skips both the coupon selection and the analytics event and is
    // only logged.
    override fun selectQuote(quote: Quote) {
        try {
            val event = lastUpdateBundle.events[quote.eventId]
                ?: throw IllegalStateException("Event with id ${quote.eventId} was not found")
            val lineQuote = lastUpdateBundle.quotes[quote.compositeQuoteID]
                ?: throw IllegalStateException("Quote with id ${quote.compositeQuoteID} was not found")
            selectCouponItem(event = event, quote = lineQuote, source = BetSource.Favorite)

            analyticsController.sendProductEvent(
                ProductAnalyticEvent(
                    name = when {
                        // Checks run in order, so a quote flagged both independent and combo is
                        // reported under the first name.
                        quote.isIndependent -> "independed_express_quote_tap"
                        quote.isCombo -> "independed_combo_quote_tap"
                        quote.isComboPart -> "combo_variant_quote_tap"
                        else -> "regular_quote_tap"
                    }
                )
            )
        } catch (exception: IllegalStateException) {
            Timber.e(exception)
        }
    }

    // Any pending single bet is flushed to the coupon and the delegate is unregistered before the
    // base class finishes clearing.
    override fun onCleared() {
        flushSingleBetToCoupon()
        unregister()
        super.onCleared()
    }

    // Remote subscription types rely on push notifications, so when system notifications are off
    // the user is sent to the settings dialog and the subscription is not changed.
    override fun subscribeToEvent(
        subscriptionType: EventSubscription,
        shouldSubscribe: Boolean
    ) {
        if (!systemAppSettingsUC.readAreNotificationsEnabled() && subscriptionType.subscriptionType.isRemoteSubscription()) {
            sendShowSystemPushSettingsDialogEvent()
        } else {
            subscribe(subscriptionType, shouldSubscribe)
        }
    }

    // An immutable snapshot of one fetch round: the event and logo resources together with
    // subscriptions and flags already adjusted to that round's live events.
    private class AccumulatedEvents(
        val liveEventsResource: Resource<List<LineEventData>>,
        val lineEventsResource: Resource<List<LineEventData>>,
        val logosResource: Resource<Map<Int, TeamLogo>>,
        val subscriptions: List<EventSubscription>,
        val flagsByTeamIds: Map<Int, CountryFlag?>
    ) {
        /**
         * Logos must also have loaded, so a failed logo fetch keeps the quote and score branches
         * quiet even when both event lists are available.
         */
        fun isSuccess() = liveEventsResource is Resource.Success
               && lineEventsResource is Resource.Success
               && logosResource is Resource.Success

        companion object {
            /**
             * Only the live resource starts as Loading; the others start as empty successes, and
             * this is enough to make the initial snapshot fail isSuccess.
             */
            fun empty() = AccumulatedEvents(
                liveEventsResource = Resource.Loading(),
                lineEventsResource = emptyList<LineEventData>().wrapIntoResource(),
                logosResource = emptyMap<Int, TeamLogo>().wrapIntoResource(),
                subscriptions = emptyList(),
                flagsByTeamIds = emptyMap()
            )
        }
    }
}
