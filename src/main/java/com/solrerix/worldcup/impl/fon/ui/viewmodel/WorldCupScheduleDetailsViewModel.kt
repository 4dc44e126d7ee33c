/*
 * Drives the World Cup schedule details screen by posting one view object to `state` and screen
 * changes to `routingEvent`. The schedule delegate's event state is combined with the footer
 * state, and each pair becomes either a schedule view, a problem state or a loading state. In
 * parallel, each successful World Cup table result from the use case replaces three cached
 * lookups. `selectEvent` and `selectQuote` later resolve IDs against those lookups. On each start,
 * a locale stream and an update-driven countdown call `update` on the use case, and both
 * subscriptions are dropped on stop.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.api.ui.data.WorldCupEventDetailsPayload
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.api.ui.data.WorldCupScheduleDetailsPayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupScheduleVMDelegate
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewModeSelectVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewVO
import com.solrerix.worldcup.impl.fon.ui.widget.schedule.WorldCupScheduleVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.rxTimer
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.coupon.toCouponEvent
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.line.impl.fon.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.line.impl.fon.ui.delegate.LineBottomSheetBetVMDelegate
import com.meldalor.line.impl.fon.ui.internal.ISportViewModelCommonMapper
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

/**
 * The unauthorized-controls, footer and bet-sheet interfaces are delegated, so their members come
 * straight from the injected delegates; `betDelegate` is also kept as a field so `selectQuote` can
 * call it directly.
 */
internal class WorldCupScheduleDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    unauthorizedControlsVMDelegate: IUnauthorizedControlsVMDelegate,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val worldCupScheduleVMDelegate: IWorldCupScheduleVMDelegate,
    private val localeManager: ILocaleManager,
    private val worldCupDataUC: IWorldCupDataUC,
    private val appMetaInfo: IAppMetaInfo,
    private val sportCommonMapper: ISportViewModelCommonMapper,
    private val betDelegate: LineBottomSheetBetVMDelegate,
    private val footerVMDelegate: IFooterVMDelegate,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
) : BaseViewModel(scopesProvider, schedulersProvider),
    IWorldCupScheduleDetailsViewModel,
    IUnauthorizedControlsVMDelegate by unauthorizedControlsVMDelegate,
    IFooterVMDelegate by footerVMDelegate,
    ILineBottomSheetBetVMDelegate by betDelegate {

    /**
     * Read into the finished-event toolbar title; it stays empty until the first successful table
     * arrives.
     */
    @Volatile
    private var worldCupCaption = ""

    @Volatile
    private var eventsByEventID: Map<Int, Event> = emptyMap()

    /**
     * Keyed by the same event IDs as `eventsByEventID`; a missing stage name is stored as an empty
     * string.
     */
    @Volatile
    private var stageNamesByEventID: Map<Int, String> = emptyMap()

    /**
     * The screen cannot work without its payload, so a missing entry fails construction of the
     * view model.
     */
    private val payload = savedStateHandle.get<WorldCupScheduleDetailsPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${WorldCupScheduleDetailsPayload::class.java.canonicalName} missing")

    override val routingEvent = SingleLiveEvent<BaseScreenPayload>()
    /**
     * Starts with a loading view so the screen has content before the delegate's first emission.
     */
    override val state = MutableLiveData<IViewObject>(
        SponsorLoadingVO(
            sponsorLogo = sponsorLogoProvider.nextLogo,
            appVariant = appMetaInfo.appVariant,
            favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
        )
    )

    override val updateInterval = MutableLiveData(TimerIndicatorInfo(true, 0F))

    private val rxWorldCupOverviewType = BehaviorRelay.createDefault<WorldCupOverviewType>(WorldCupOverviewType.SCHEDULE)

    /**
     * `combineLatest` waits until both sources have emitted, then re-runs on every change of
     * either. The `map` only posts to `state` as a side effect and emits `Unit`, so nothing
     * happens until the subscription in `init`.
     */
    private val rxOverviewState = Observables.combineLatest(
        worldCupScheduleVMDelegate.rxFullEventsState,
        rxFooterState
    ).map { (eventState, footerState) ->
        when (eventState) {
            is WorldCupScheduleVO -> {
                // Footer rows are added only while the footer is enabled and go after the schedule
                // rows. For example, 5 schedule rows plus an enabled footer give the 5 rows
                // followed by the footer items with a top divider.
                val scheduleItems = if (footerState is FooterState.Enabled) footerState.toVoWithTopDivider() else emptyList()
                // If the delegate gives no stage subtitle, the play-off subtitle resource is used.
                // The mode selector is built with no items.
                state.postValue(
                    WorldCupOverviewVO.Schedule(
                        overviewModeSelectVO = WorldCupOverviewModeSelectVO(items = emptyList()),
                        title = IStringVO.Resource(R.string.worldcup_overview_schedule_title),
                        subtitle = eventState.stageSubtitle?.let { IStringVO.Plain(it) }
                            ?: IStringVO.Resource(R.string.worldcup_schedule_subtitle_play_off),
                        type = WorldCupOverviewType.SCHEDULE,
                        worldCupScheduleVO = WorldCupScheduleVO(
                            filter = eventState.filter,
                            scheduleItems = eventState.scheduleItems + scheduleItems
                        )
                    )
                )
            }

            is ProblemStateVO -> state.postValue(eventState)
            is SponsorLoadingVO -> state.postValue(eventState)
            else -> Unit
        }
    }

    init {
        // The subscription has no consumer because the work happens inside `map`; it lives until
        // the view model is cleared.
        rxOverviewState.subscribe().addTo(scopesProvider.onClearDisposables)

        worldCupDataUC.rxWorldCupTable
            .doOnNext { worldCupTableRes ->
                if (worldCupTableRes is FallibleInstance.Success) {
                    val worldCupTable = worldCupTableRes.instance

                    worldCupCaption = worldCupTable.caption.orEmpty()

                    // `associateBy` keeps the last event when two schedule items share an event
                    // ID; a null item list clears the map.
                    eventsByEventID = worldCupTable.scheduleItems
                        ?.map { it.event }
                        ?.associateBy { it.eventID } ?: emptyMap()

                    // Duplicate IDs also resolve to the last item here, so both maps agree on
                    // which item wins.
                    stageNamesByEventID = worldCupTable.scheduleItems
                        ?.associate { it.event.eventID to it.stageName.orEmpty() } ?: emptyMap()
                }
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        // A market ID passed in the payload is applied as the initial schedule filter.
        payload.selectedMarketID?.let { id ->
            worldCupScheduleVMDelegate.selectMarket(filter = WorldCupOverviewFilterType.Schedule(id))
        }
    }

    override fun selectOverviewType(mode: WorldCupOverviewType) {
        rxWorldCupOverviewType.accept(mode)
    }

    override fun selectFilter(filterItemVO: WorldCupOverviewFilterItemVO) {
        // Only schedule filters are forwarded; any other filter type is ignored.
        when (val filterType = filterItemVO.filterType) {
            is WorldCupOverviewFilterType.Schedule -> {
                worldCupScheduleVMDelegate.selectMarket(filterType)
            }

            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()

        // `distinctUntilChanged` skips repeated locales. `switchMapCompletable` drops an
        // unfinished update when the locale changes again, so only the latest language is fetched.
        localeManager.rxLocale
            .distinctUntilChanged()
            .switchMapCompletable {
                worldCupDataUC.update(lang = it.language)
            }
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)

        startAutoUpdates()
        setScreen(ScreenKind.WORLD_CUP_SCHEDULE_DETAILS)
    }

    /**
     * Each `rxUpdatedEvent` restarts the countdown through `switchMap`. Progress values are
     * emitted during the countdown, then one final item ends the cycle. `flatMap` holds that final
     * item until `update` completes, so the UI sees it only after the refresh has finished.
     */
    private fun startAutoUpdates() {
        worldCupDataUC.rxUpdatedEvent
            .switchMap {
                Observable.concat(
                    rxTimer(10L, SportbookConst.getUpdateInterval(LineType.LIVE))
                        .map { progress -> TimerIndicatorInfo(false, progress) },
                    Observable.just(TimerIndicatorInfo(true, 0F))
                )
            }
            .flatMap {
                // Only the item that ends the countdown takes this branch; progress ticks pass
                // straight through.
                if (it.requiresDataUpdate) {
                    worldCupDataUC.update(localeManager.locale.language)
                        .andThen(Observable.just(it))
                } else {
                    Observable.just(it)
                }
            }
            .observeOn(schedulersProvider.uiScheduler)
            .doOnNext(updateInterval::postValue)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
    }

    override fun selectEvent(eventID: Int) {
        // Unknown IDs and entries that are not matches are ignored without routing.
        val event = eventsByEventID[eventID] ?: return

        if (event.eventType.isNotMatch) return

        // Finished matches open the World Cup details screen, and all others open the regular
        // event screen. For example, with caption "World Cup" and stage "Final", the title is
        // "World Cup. Final"; with no stage, the title is "World Cup. ".
        val payload = if (event.eventTime is EventTime.Finished) {
            WorldCupEventDetailsPayload(
                toolbarTitle = "$worldCupCaption. ${stageNamesByEventID[eventID].orEmpty()}".asVO(),
                eventId = event.eventID
            )
        } else {
            EventPayload(
                eventId = eventID,
                prefetchInfo = sportCommonMapper.mapEventPrefetchInfo(event, localeManager.locale.language),
            )
        }

        routingEvent.postValue(payload)
    }

    override fun selectQuote(quote: Quote) {
        val event = eventsByEventID[quote.eventId] ?: return

        val couponEvent = event.toCouponEvent()

        val subEvent = event.subEvents.firstOrNull { it.subEventID == quote.subEventID }

        // With no sub-event ID, the search covers the event's own markets. Otherwise it covers the
        // sub-event with that ID, and if no such sub-event exists the result is null. In every
        // case the first quote whose `quoteID` equals the selected ID wins, and a miss returns
        // without touching the coupon.
        val eventQuote = when {
            quote.subEventID == null -> {
                event.quotesByMarketID.values.flatten()
                    .flatMap { it.quotes }
                    .firstOrNull { it.quoteID == quote.id }
            }

            subEvent != null -> {
                subEvent.quotesByMarketID?.values?.flatten()
                    ?.flatMap { it.quotes }
                    ?.firstOrNull { it.quoteID == quote.id }
            }

            else -> null
        } ?: return

        // The coupon item is tagged with the tournament bet source.
        betDelegate.selectCouponItem(couponEvent, eventQuote, BetSource.Tournament)
    }
}
