/*
 * Drives the World Cup play-off details screen. In init, it combines the World Cup table, the
 * current page scroll request and the footer state, then maps them into the `state` LiveData. On a
 * successful table it caches the caption and the events by ID so that `selectEvent` can build
 * routing payloads. `onStart` starts two subscriptions that are disposed on stop: one reloads the
 * data whenever the locale changes, and one runs a repeating countdown that triggers reloads.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.worldcup.api.domain.model.WorldCupPlayOffStandingEvent
import com.solrerix.worldcup.api.domain.uc.IWorldCupDataUC
import com.solrerix.worldcup.api.ui.data.PlayOffDetailsPageType
import com.solrerix.worldcup.api.ui.data.WorldCupEventDetailsPayload
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.ui.data.PlayOffPageScrollRequest
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupPlayOffDetails
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelPlayOffMapper
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.rxTimer
import com.meldalor.core.sportbook.api.SportbookConst
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

internal class WorldCupPlayOffDetailsViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val localeManager: ILocaleManager,
    private val appMetaInfo: IAppMetaInfo,
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val worldCupDataUC: IWorldCupDataUC,
    private val playOffVMMapper: IWorldCupViewModelPlayOffMapper,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider), IWorldCupPlayOffDetailsViewModel, IFooterVMDelegate by footerVMDelegate {

    /**
     * Starts as None so `combineLatest` has a value from this source before any page is chosen.
     * Both `selectPage` overloads write here only when the page actually changes, which avoids
     * redundant re-mapping.
     */
    private val rxScrollRequest: BehaviorRelay<Optional<PlayOffPageScrollRequest>> = BehaviorRelay.createDefault(None)

    override val state: MutableLiveData<WorldCupPlayOffDetails> = MutableLiveData()

    override val routingEvent: SingleLiveEvent<BaseScreenPayload> = SingleLiveEvent()

    @Volatile
    private var eventsByEventID = emptyMap<Int?, WorldCupPlayOffStandingEvent>()

    @Volatile
    private var worldCupCaption = ""

    init {
        setScreen(ScreenKind.WORLD_CUP_PLAY_OFF_DETAILS)

        val table = worldCupDataUC.rxWorldCupTable
        // Emits nothing until the table and footer sources have each emitted at least once. The
        // relay already holds its default.
        val model = Observables.combineLatest(
            table,
            rxScrollRequest,
            rxFooterState
        ) { worldTable, selectedPage, footer ->
            when (worldTable) {
                is FallibleInstance.Success -> {
                    // Cache the caption and all play-off events with an ID for later event selection
                    worldCupCaption = worldTable.instance.caption.orEmpty()
                    // Events without an ID are dropped here, so `selectEvent` can never route to
                    // them.
                    eventsByEventID = worldTable.instance.playOff.playOffStandings.orEmpty()
                        .flatMap { it.events }
                        .filter { it.eventID != null }
                        .associateBy { it.eventID }
                }
                is FallibleInstance.Error -> Unit
            }
            // On Error the caches keep their last successful values, so selecting an event still
            // works with previously loaded data.
            Triple(worldTable, selectedPage, footer)
        }.doOnSubscribe {
            // Posts a placeholder before real data arrives. It has a null first field and a single
            // `SponsorLoadingVO` that carries the current sponsor logo, the next favourite-team
            // flag loader and the app variant.
            state.postValue(
                WorldCupPlayOffDetails(
                    null, listOf(
                        SponsorLoadingVO(
                            sponsorLogo = sponsorLogoProvider.currentLogo,
                            favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO(),
                            appVariant = appMetaInfo.appVariant
                        )
                    )
                )
            )
        }.map { (worldTable, selectedPage, footer) ->
            playOffVMMapper.mapDetails(worldTable, selectedPage, footer)
        }
        model.subscribeTo(state)
    }

    override fun onStart() {
        super.onStart()

        // `distinctUntilChanged` skips reloads for a repeated locale. `switchMapCompletable` drops
        // an in-flight update when the locale changes again. Because this is disposed on stop,
        // each `onStart` subscribes afresh.
        localeManager.rxLocale
            .distinctUntilChanged()
            .switchMapCompletable { worldCupDataUC.update(it.language) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)

        // Started after the locale subscription, and disposed with it on stop.
        startAutoUpdates()
    }

    override fun selectPage(filterItemVO: WorldCupOverviewFilterItemVO) {
        // Only PlayOff filter items are handled, and tapping the already-selected page does
        // nothing. `shouldScrollToSelectedPage` is true because the list must scroll to the tapped
        // page.
        if (filterItemVO.filterType is WorldCupOverviewFilterType.PlayOff && filterItemVO.filterType.page != rxScrollRequest.value?.toNullable()?.selectedPage) {
            rxScrollRequest.accept(PlayOffPageScrollRequest(filterItemVO.filterType.page, shouldScrollToSelectedPage = true).toOptional())
        }
    }

    /**
     * Called from list scrolling, so the request below sets `shouldScrollToSelectedPage` to false
     * and the list is not moved under the user. Positions between the listed page positions fall
     * to the else branch and give `FINAL_1_8`.
     */
    override fun selectPage(firstPosition: Int, lastPosition: Int) {
        // Map the visible range to a page; reaching the final position always selects the final
        val adjustedPosition = if (lastPosition >= PlayOffDetailsPageType.FINAL.position) {
            PlayOffDetailsPageType.FINAL.position
        } else {
            // For example, first 2 and last 5 give 2, so the page is chosen by the topmost visible
            // item.
            Math.min(firstPosition, lastPosition)
        }
        val selectedPage = when {
            adjustedPosition <= PlayOffDetailsPageType.FINAL_1_8.position -> PlayOffDetailsPageType.FINAL_1_8
            adjustedPosition == PlayOffDetailsPageType.FINAL_1_4.position -> PlayOffDetailsPageType.FINAL_1_4
            adjustedPosition == PlayOffDetailsPageType.SEMIFINAL.position -> PlayOffDetailsPageType.SEMIFINAL
            adjustedPosition >= PlayOffDetailsPageType.FINAL.position -> PlayOffDetailsPageType.FINAL
            else -> PlayOffDetailsPageType.FINAL_1_8
        }

        if (selectedPage != rxScrollRequest.value?.toNullable()?.selectedPage) rxScrollRequest.accept(
            PlayOffPageScrollRequest(
                selectedPage, shouldScrollToSelectedPage = false
            ).toOptional()
        )
    }

    override fun selectEvent(event: WorldCupPlayOffEventVO) {
        // Returns silently if the event has no ID or is not in the cache, for example before the
        // first successful table load.
        val eventId = event.eventID ?: return
        val worldCupEvent = eventsByEventID[event.eventID] ?: return
        val prefetchInfo = playOffVMMapper.mapPrefetchInfo(eventId, worldCupEvent)
        // A finished event routes to World Cup event details with the title "caption. stageName",
        // for example caption "Cup" and stage "Final" give "Cup. Final". Any other event routes to
        // the generic event screen with prefetch info and the event's line type.
        val routingPayload = if (event.eventTimeState is EventTimeState.Finished) {
            val title = "$worldCupCaption. ${worldCupEvent.stageName}".asVO()
            WorldCupEventDetailsPayload(title, eventId)
        } else {
            EventPayload(
                prefetchInfo = prefetchInfo, eventId = eventId, lineType = event.lineType
            )
        }
        routingEvent.postValue(routingPayload)
    }

    private fun startAutoUpdates() {
        // Each `rxUpdatedEvent` emission restarts the countdown through `switchMap`, cancelling
        // the previous one. `concat` emits the timer ticks with false, then a single true with 0f
        // once the timer completes.
        worldCupDataUC.rxUpdatedEvent
            .switchMap {
                Observable.concat(
                    rxTimer(20, SportbookConst.getUpdateInterval(LineType.UPCOMING)).map {
                        TimerIndicatorInfo(false, it)
                    }, Observable.just(TimerIndicatorInfo(true, 0.0f))
                )
            }
            .flatMap {
                // Only the final true item triggers an update. Plain ticks pass through unchanged,
                // and since `subscribe()` ignores the items, this chain runs only for its side
                // effects.
                if (it.requiresDataUpdate) {
                    // Uses the locale current at this moment, not the one seen by the `onStart`
                    // locale stream.
                    worldCupDataUC.update(localeManager.locale.language).andThen(Observable.just(it))
                } else {
                    Observable.just(it)
                }
            }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onStopDisposables)
    }
}
