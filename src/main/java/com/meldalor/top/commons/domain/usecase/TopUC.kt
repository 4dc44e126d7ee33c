/*
 * Builds the top screen's table reactively from four relays: live events, upcoming events, the
 * smart filter list and the selected smart filter's events. The update methods fill these relays
 * from the repository. Relay values pass through a version filter before mapping, so delivering an
 * unchanged version again does not rebuild blocks. Event lists are mapped into blocks together
 * with the other list from the pairing step, then decorated again whenever bet item states change.
 * rxTopTable joins events, smart filters and favorite disciplines into sections. It emits nothing
 * until both event relays and the smart filter relay have each received a value, Success or Error,
 * because combineLatest waits for every source.
 */
package com.meldalor.top.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.utils.pairs
import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.top.commons.domain.mapper.ITopUCMapper
import com.meldalor.top.commons.domain.models.SmartFilterData
import com.meldalor.top.commons.domain.models.TopEvent
import com.meldalor.top.commons.domain.models.TopEvents
import com.meldalor.top.commons.domain.models.TopSmartFilter
import com.meldalor.top.commons.domain.models.TopTable
import com.meldalor.top.commons.domain.models.VersionedData
import com.meldalor.top.commons.domain.repository.ITopRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * The four relays are the only state; the update methods write them and the derived streams below
 * read them.
 */
class TopUC @Inject constructor(
    private val topRepository: ITopRepository,
    private val mapper: ITopUCMapper,
    private val betUC: IBetUC,
    private val favoriteDisciplinesUC: IFavoriteDisciplinesUC
) : ITopUC {

    /**
     * Holds the latest result of loading LIVE events and stays empty until the first
     * updateEventsByLineType call for LIVE, which holds back rxAllTopEvents.
     */
    private val rxLiveEvents = BehaviorRelay.create<FallibleInstance<VersionedData<List<TopEvent>>>>()
    /**
     * Plays the same role for UPCOMING events; its entries are dropped when a live event has the
     * same ID.
     */
    private val rxLineEvents = BehaviorRelay.create<FallibleInstance<VersionedData<List<TopEvent>>>>()
    private val rxSmartFilters = BehaviorRelay.create<FallibleInstance<VersionedData<List<TopSmartFilter>>>>()
    /**
     * Starts with the default data at version "0" so the smart filter branch can emit before any
     * filter is selected. A Success with version "0" arriving right after the default would be
     * dropped by distinctVersions.
     */
    private val rxSmartFilterData = BehaviorRelay.createDefault<FallibleInstance<VersionedData<SmartFilterData>>>(
        VersionedData(SmartFilterData.default, "0").asFallibleInstance()
    )

    /**
     * When both sides fail, the live Error wins over the line Error. Each new block set replaces
     * the previous subscription to bet item states, and every item state emission applies quote
     * states again to both superTop and disciplines.
     */
    private val rxAllTopEvents = Observables
        .combineLatest(rxLiveEvents.distinctVersions(), rxLineEvents.distinctVersions())
        .map { (liveEventsFallibleInstance, lineEventsFallibleInstance) ->
            when (liveEventsFallibleInstance) {
                is FallibleInstance.Success -> when (lineEventsFallibleInstance) {
                    is FallibleInstance.Success -> {
                        val liveEvents = liveEventsFallibleInstance.instance
                        val liveEventIds = liveEvents.map { it.eventID }
                        val lineEvents = lineEventsFallibleInstance.instance.filter { it.eventID !in liveEventIds }
                        (liveEvents + lineEvents).asFallibleInstance()
                    }
                    is FallibleInstance.Error -> FallibleInstance.Error(lineEventsFallibleInstance.errorData)
                }
                is FallibleInstance.Error -> FallibleInstance.Error(liveEventsFallibleInstance.errorData)
            }
        }
        .pairs(emptyList<TopEvent>().asFallibleInstance())
        .map { (asFallibleInstanceEventsA, asFallibleInstanceEventsB) ->
            when (asFallibleInstanceEventsB) {
                is FallibleInstance.Success -> {
                    val allEvents = asFallibleInstanceEventsB.instance
                    // Only the second element of the pair decides Success or Error. The first is
                    // used only as a list, falling back to empty when it holds an Error, and is
                    // passed to the mapper alongside the current events.
                    val superTopEventBlockModel = mapper.mapSuperTopEvents(asFallibleInstanceEventsA.getInstanceOrNull() ?: emptyList<TopEvent>(), allEvents)
                    val disciplineEventBlockModels = mapper.mapEvents(asFallibleInstanceEventsA.getInstanceOrNull() ?: emptyList<TopEvent>(), allEvents)
                    val events = TopEvents(superTopEventBlockModel, disciplineEventBlockModels)
                    FallibleInstance.Success(events)
                }
                is FallibleInstance.Error -> FallibleInstance.Error(asFallibleInstanceEventsB.errorData)
            }
        }
        .switchMap { asFallibleInstance ->
            betUC.rxItemStates.map { quotesState ->
                when (asFallibleInstance) {
                    is FallibleInstance.Success -> FallibleInstance.Success(
                        asFallibleInstance.instance.copy(
                            superTop = mapper.updateQuotesState(
                                asFallibleInstance.instance.superTop,
                                quotesState
                            ),
                            disciplines = mapper.updateQuotesState(
                                asFallibleInstance.instance.disciplines,
                                quotesState
                            )
                        )
                    )
                    is FallibleInstance.Error -> FallibleInstance.Error(asFallibleInstance.errorData)
                }
            }
        }

    /**
     * Joins the smart filter list with the selected filter's mapped disciplines. The result is a
     * Success only when both sides are, and mapSmartFilters then receives the list, the selected
     * filter id and its quote-updated disciplines.
     */
    private val rxSmartFiltersWithEvents = Observables.combineLatest(
        rxSmartFilters.distinctVersions(),
        rxSmartFilterData.distinctVersions()
            .pairs(SmartFilterData.default.asFallibleInstance())
            .map { (asFallibleInstanceSmartFilterId, asFallibleInstanceVersionedEvents) ->
                when (asFallibleInstanceVersionedEvents) {
                    is FallibleInstance.Success -> {
                        // The id comes from the current data. Events are mapped alongside those of
                        // the other element of the pair, or an empty list if that element is an
                        // Error.
                        val smartFilterData = asFallibleInstanceVersionedEvents.instance
                        val smartFilterId = smartFilterData.id
                        val disciplines =
                            mapper.mapEvents(asFallibleInstanceSmartFilterId.getInstanceOrNull()?.events ?: emptyList(), smartFilterData.events)
                        FallibleInstance.Success(Pair(smartFilterId, disciplines))
                    }
                    is FallibleInstance.Error -> FallibleInstance.Error(asFallibleInstanceVersionedEvents.errorData)
                }
            }
            .switchMap { asFallibleInstance ->
                betUC.rxItemStates.map { quotesState ->
                    when (asFallibleInstance) {
                        is FallibleInstance.Success -> FallibleInstance.Success(
                            asFallibleInstance.instance.copy(
                                second = mapper.updateQuotesState(asFallibleInstance.instance.second, quotesState)
                            )
                        )
                        is FallibleInstance.Error -> FallibleInstance.Error(asFallibleInstance.errorData)
                    }
                }
            }
    )
        .map { (smartFiltersData, asFallibleInstance) ->
            when (smartFiltersData) {
                is FallibleInstance.Success -> when (asFallibleInstance) {
                    is FallibleInstance.Success -> mapper.mapSmartFilters(
                        smartFiltersData.instance,
                        asFallibleInstance.instance.first,
                        asFallibleInstance.instance.second
                    ).asFallibleInstance()
                    is FallibleInstance.Error -> FallibleInstance.Error(asFallibleInstance.errorData)
                }
                is FallibleInstance.Error -> FallibleInstance.Error(smartFiltersData.errorData)
            }
        }

    /**
     * Because this is a getter, each access builds a fresh combined stream with its own
     * subscriptions to every source.
     */
    override val rxTopTable: Observable<FallibleInstance<TopTable>>
        get() = Observables.combineLatest(
            rxAllTopEvents,
            rxSmartFiltersWithEvents,
            favoriteDisciplinesUC.rxFavoriteDisciplines
        ).map { (events, smartFilters, favoriteDisciplines) ->
            when (events) {
                is FallibleInstance.Success -> {
                    val superTopEventBlockModel = events.instance.superTop
                    val disciplineEventBlockModels = events.instance.disciplines
                    // Only an events Error fails the table; a smart filter Error is shown as no
                    // smart filters.
                    val smartFiltersData = smartFilters.getInstanceOrNull() ?: emptyList()
                    FallibleInstance.Success(
                        TopTable(
                            sections = mapper.mapSections(
                                superTopEventBlockModel,
                                disciplineEventBlockModels,
                                smartFiltersData,
                                favoriteDisciplines
                            )
                        )
                    )
                }
                is FallibleInstance.Error -> FallibleInstance.Error(events.errorData)
            }
        }

    /**
     * Reports which relay just received a Success, and an Error maps to None. Both sources are
     * BehaviorRelays, so a new subscriber first gets one item for each relay already filled. The
     * version filter is not applied here, so every accept emits.
     */
    override val rxUpdatedLineType: Observable<Optional<LineType>>
        get() = Observable.merge(
            rxLiveEvents.map {
                when (it) {
                    is FallibleInstance.Success -> LineType.LIVE.toOptional()
                    is FallibleInstance.Error -> None
                }
            },
            rxLineEvents.map {
                when (it) {
                    is FallibleInstance.Success -> LineType.UPCOMING.toOptional()
                    is FallibleInstance.Error -> None
                }
            }
        )

    /**
     * Pushes the repository result into the relay for LIVE or UPCOMING and then completes. For any
     * other line type the result is fetched and dropped.
     */
    override fun updateEventsByLineType(lineType: LineType, lang: String) = topRepository.getEventsByLineType(
        lineType,
        lang
    ).map {
        when (lineType) {
            LineType.LIVE -> rxLiveEvents.accept(it)
            LineType.UPCOMING -> rxLineEvents.accept(it)
            else -> {
                // Ignore
            }
        }
    }.ignoreElement()

    /**
     * Shows cached data first, then fresh data. It takes the current snapshot of
     * rxEventsBySmartFilter, pushes the entry for this id if present, and only after that fetches
     * and pushes the repository result. firstOrError makes the Completable fail if that stream
     * completes without a value.
     */
    override fun updateEventsBySmartFilter(smartFilterID: Int, lang: String) =
        topRepository.rxEventsBySmartFilter.firstOrError()
            .map { it[smartFilterID].toOptional() }
            .flatMapCompletable { smartFilterData ->
                Completable.fromCallable {
                    // A missing id skips the cached push but still runs the fetch.
                    if (smartFilterData is Some) {
                        rxSmartFilterData.accept(smartFilterData.value.asFallibleInstance())
                    }
                }.andThen(
                    topRepository.getEventsBySmartFilterId(smartFilterID, lang)
                        .map {
                            // If the fetched version equals the cached one pushed just before it,
                            // distinctVersions suppresses it and nothing is mapped again.
                            rxSmartFilterData.accept(it)
                        }.ignoreElement()
                )
            }

    /**
     * Replaces the smart filter list; the first call is what lets rxSmartFiltersWithEvents, and so
     * rxTopTable, start emitting.
     */
    override fun updateSmartFilters(lang: String) = topRepository.getSmartFilters(lang)
        .map {
            rxSmartFilters.accept(it)
        }.ignoreElement()

    /**
     * Drops a Success whose version matches the previous Success, then unwraps the data. Errors
     * are never treated as duplicates: versions "1","1","2" yield two items, while Error, Error
     * also yields two.
     */
    private fun <I> Observable<FallibleInstance<VersionedData<I>>>.distinctVersions() = this
        .distinctUntilChanged { old, new ->
            old is FallibleInstance.Success && new is FallibleInstance.Success && old.instance.version == new.instance.version
        }
        .map { asFallibleInstance ->
            when (asFallibleInstance) {
                is FallibleInstance.Success -> FallibleInstance.Success(asFallibleInstance.instance.data)
                is FallibleInstance.Error -> FallibleInstance.Error(asFallibleInstance.errorData)
            }
        }
}
