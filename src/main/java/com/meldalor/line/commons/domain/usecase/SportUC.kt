/*
 * Loads a sportsbook line of disciplines, tournaments and events from the repositories, publishes
 * each raw result to a relay, and derives the screen table from it. updateByLineType and
 * updateBySmartFilter fetch data, refresh the special tables catalog from the version that comes
 * with it, and push the result into rxSportData. rxSportTableData pairs each raw value with the
 * one before it, joins the catalog, and maps the events. It then remaps on every change of quote
 * states, event subscriptions and favorite disciplines. For live lines it records the tournament
 * ids of consecutive emissions in liveTournamentIds, which getTournamentIds reads on the next
 * fetch.
 */
package com.meldalor.line.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.doOnSuccessInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.commons.utils.pairs
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.logo.IFlagsRepository
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.commons.specialtablescatalog.ISpecialTablesCatalogRepository
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.line.commons.domain.data.EventFilter
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTable
import com.meldalor.line.commons.domain.data.SportTableData
import com.meldalor.line.commons.domain.data.SportTournament
import com.meldalor.line.commons.domain.data.SportTournamentsData
import com.meldalor.line.commons.domain.mapper.ISportUCMapper
import com.meldalor.line.commons.domain.repository.ISportRepository
import com.meldalor.subscription.api.domain.repository.IEventSubscriptionRepository
import com.meldalor.visualsettings.api.VisualEventMode
import com.meldalor.visualsettings.api.repository.IVisualFavoriteSettingsRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import kotlin.jvm.Volatile

/**
 * Shared state lives in rxSportData, which holds the last published raw result whether success or
 * error, and in liveTournamentIds. The fetch methods write both, and the stream properties read
 * them.
 */
class SportUC @Inject constructor(
    internal val sportRepository: ISportRepository,
    private val specialTablesCatalogRepository: ISpecialTablesCatalogRepository,
    private val favoriteSettingsRepository: IVisualFavoriteSettingsRepository,
    private val flagsRepository: IFlagsRepository,
    private val subscriptionRepository: IEventSubscriptionRepository,
    private val betUC: IBetUC,
    private val mapper: ISportUCMapper,
    private val favoriteDisciplinesUC: IFavoriteDisciplinesUC
) : ISportUC {

    // region Data
    private class LiveTournamentIds(
        val prevTournamentIds: Set<Int> = emptySet(),
        val newTournamentIds: Set<Int> = emptySet()
    )

    /**
     * This is written inside the rxSportTableData map operator and read in getTournamentIds during
     * a fetch, possibly on another thread. The whole object is replaced rather than changed, so a
     * reader sees both sets from the same emission.
     */
    @Volatile
    private var liveTournamentIds = LiveTournamentIds()

    /**
     * Сырые данные по турнирам и событиям
     */
    private val rxSportData = BehaviorRelay.create<FallibleInstance<SportData>>()

    /**
     * Данные для вывода на экран
     */
    private val rxSportTableData: Observable<FallibleInstance<SportTableData>> = Observables
        .combineLatest(
            rxSportData
                .pairs(SportData.Default.asFallibleInstance())
                .map { (prevData, newData) ->
                    if (newData is FallibleInstance.Success && newData.instance.lineType == LineType.LIVE) {
                        // If the previous value holds no instance, because it was an error, the
                        // previous id set is empty. Example: live tournaments {1, 2} before and
                        // {2, 3} now store the pair ({1, 2}, {2, 3}).
                        val prevTournamentIds = prevData.instanceOrNull?.tournaments?.map { it.tournamentID }?.toSet() ?: emptySet()
                        val newTournamentIds = newData.instance.tournaments.map { it.tournamentID }.toSet()
                        // Only successful LIVE data updates the pair. UPCOMING or failed emissions
                        // leave the last live pair in place for getTournamentIds.
                        liveTournamentIds = LiveTournamentIds(prevTournamentIds, newTournamentIds)
                    }
                    // The line type is carried along in the triple. The next step destructures
                    // only the previous and the new results.
                    Triple(prevData, newData, newData.instanceOrNull?.lineType)
                },
            specialTablesCatalogRepository.rxCatalog
        )
        .map { (sportDataResults, catalogResult) ->
            val (prevSportDataResult, sportDataResult) = sportDataResults
            // The previous instance's events are passed as prevEvents so the mapper can compare
            // old and new events. After a failed emission, the default's events are used instead.
            val data = prevSportDataResult.instanceOrNull ?: SportData.Default
            // A sport data error is reported before a catalog error. Events are mapped only when
            // both the sport data and the catalog succeeded.
            when (sportDataResult) {
                is FallibleInstance.Success -> when (catalogResult) {
                    is FallibleInstance.Success -> {
                        // The mapped disciplines are paired with the raw line type so the last
                        // stage can label the table.
                        val rawEvents = sportDataResult.instance
                        (mapper.mapEvents(
                            disciplines = rawEvents.disciplines,
                            viewMode = rawEvents.viewMode,
                            selectedDisciplineIds = rawEvents.selectedDisciplineIds,
                            sortedMarketIDs = rawEvents.sortedMarketIDs,
                            tournaments = rawEvents.tournaments,
                            countryFlagsByTournamentID = rawEvents.countryFlagsByTournamentID,
                            prevEvents = data.events,
                            newEvents = rawEvents.events,
                            catalog = catalogResult.instance
                        ) to rawEvents.lineType).asFallibleInstance()
                    }
                    is FallibleInstance.Error -> FallibleInstance.Error(catalogResult.errorData)
                }
                is FallibleInstance.Error -> FallibleInstance.Error(sportDataResult.errorData)
            }
        }
        .switchMap { mappedEventsResult ->
            // обновление котировок
            val ratesObservable = betUC.rxItemStates
            // обновление состояния изначального события на экране
            val sportEventObservable = subscriptionRepository.rxEventSubscriptionItems
            // Because this runs inside switchMap, each new mapped result drops the previous quote
            // and subscription subscription. combineLatest emits only after both rates and
            // subscription items have emitted at least once, so the screen gets nothing until
            // then.
            Observables
                .combineLatest(ratesObservable, sportEventObservable)
                .map { (rates, liters) ->
                    val sportSectionsResult = when (mappedEventsResult) {
                        is FallibleInstance.Success -> {
                            // обновление данных с учетом состояния подписок
                            FallibleInstance.Success(
                                mapper.updateQuotesAndEventsState(
                                    disciplines = mappedEventsResult.instance.first,
                                    quotesState = rates,
                                    eventSubscriptions = liters
                                )
                            )
                        }
                        is FallibleInstance.Error -> FallibleInstance.Error(mappedEventsResult.errorData)
                    }
                    // The line type is null when the mapping failed. The last stage then falls
                    // back to UPCOMING.
                    sportSectionsResult to mappedEventsResult.instanceOrNull?.second
                }
        }
        .switchMap { mappedEventsResult ->
            // обновление данных с учетом изменения избранных дисциплин
            favoriteDisciplinesUC
                .rxFavoriteDisciplines
                .distinctUntilChanged()
                .map { favoriteDisciplineIds ->
                    val sportSectionsResult = mappedEventsResult.first
                    // distinctUntilChanged keeps a repeated, equal favorites set from rebuilding
                    // the sections. A real change re-sorts the sections without a new fetch.
                    when (sportSectionsResult) {
                        is FallibleInstance.Success -> {
                            val sections = mapper.mapSections(
                                disciplines = sportSectionsResult.instance,
                                favoriteDisciplineIds = favoriteDisciplineIds
                            )
                            // The line type is null for the reset value that updateByLineType
                            // publishes with a null line type. In that case the table is labelled
                            // UPCOMING.
                            FallibleInstance.Success(
                                SportTableData(
                                    sections = sections,
                                    lineType = mappedEventsResult.second ?: LineType.UPCOMING
                                )
                            )
                        }
                        is FallibleInstance.Error -> FallibleInstance.Error(sportSectionsResult.errorData)
                    }
                }
        }

    /**
     * Every raw emission is reported, including the reset value published when the line type
     * switches. Errors become None.
     */
    override val rxUpdatedLineType: Observable<Optional<LineType>> = rxSportData.map { result ->
        when (result) {
            is FallibleInstance.Success -> result.instance.lineType.toOptional()
            else -> None
        }
    }

    /**
     * A successful mapping with no sections becomes Empty rather than Success, so the screen can
     * tell "nothing in the line" from a failure.
     */
    override val rxSportTable: Observable<SportTable> = rxSportTableData
        .map { result ->
            when (result) {
                is FallibleInstance.Success -> {
                    if (result.instance.sections.isEmpty()) {
                        SportTable.Empty
                    } else {
                        SportTable.Success(result.instance)
                    }
                }
                is FallibleInstance.Error -> SportTable.Error(result.errorData)
            }
        }

    /**
     * Starts as None. Only getSport updates it, with the first selected discipline id. A smart
     * filter update leaves it unchanged.
     */
    override val rxSelectedDisciplineID: BehaviorRelay<Optional<Int>> = BehaviorRelay.createDefault(None)
    // endregion

    // region Business
    /**
     * Получение данных для экрана с указанием типа линии.
     * Если тип не указан, то запрашивается линия LIVE, и если она пуста,
     * выбирается линия UPCOMING
     */
    override fun updateByLineType(
        lang: String,
        lineType: LineType?,
        selectedDisciplineIds: Set<Int>,
        expandedTournamentIds: Set<Int>?,
        filter: EventFilter?
    ): Completable {
        // The value is null before the first publication, so currentLineType is null too.
        val currentSportData = rxSportData.value
        val currentLineType = currentSportData?.instanceOrNull?.lineType

        // When the line type switches, an empty default is published at once so the old line's
        // table is replaced before the new data arrives. This does not happen on the first call or
        // when the type is unchanged. Passing null after LIVE publishes a default whose line type
        // is null.
        if (lineType != currentLineType && currentLineType != null) {
            rxSportData.accept(SportData.Default.copy(lineType = lineType).asFallibleInstance())
        }

        // firstOrError takes the current favorites and view mode once for this fetch. Later
        // favorite changes reach the screen through rxSportTableData, not through a new fetch. If
        // either source completes without emitting, the Completable fails.
        return Observables
            .combineLatest(
                favoriteDisciplinesUC.rxFavoriteDisciplines,
                favoriteSettingsRepository.getRxViewEventMode()
            )
            .firstOrError()
            .flatMapCompletable { (favoriteDisciplineIds, viewMode) ->
                updateSportData(lang, lineType, selectedDisciplineIds, expandedTournamentIds, filter, favoriteDisciplineIds, viewMode)
            }
    }

    private fun updateSportData(
        lang: String,
        lineType: LineType?,
        selectedDisciplineIds: Set<Int>,
        expandedTournamentIds: Set<Int>?,
        filter: EventFilter?,
        favoriteDisciplineIds: Set<Int>,
        viewMode: VisualEventMode
    ): Completable {
        // With no line type given, live tournaments are fetched first only to decide which line to
        // load. getSport then fetches the chosen line again.
        return if (lineType == null) {
            sportRepository
                .getTournaments(lang, LineType.LIVE, selectedDisciplineIds, filter)
                .flatMap { liveTournamentResult ->
                    // check and update special tables catalog if versions have not been equal
                    updateSpecialTablesCatalogIfVersionChangedFromTournaments(liveTournamentResult, lang)
                        .flatMap { Single.just(liveTournamentResult) }
                }
                .flatMap { liveTournamentResult ->
                    val sportLineType = if (liveTournamentResult.instanceOrNull != null) {
                        when {
                            // The result holds an instance here, so this picks LIVE exactly when
                            // the live tournament list is non-empty. An empty list picks UPCOMING.
                            liveTournamentResult.instanceOrNull?.tournaments?.isEmpty() != true -> LineType.LIVE
                            else -> LineType.UPCOMING
                        }
                    } else {
                        // A failed live tournaments request also falls back to UPCOMING instead of
                        // failing the update.
                        LineType.UPCOMING
                    }
                    // The catalog refresh result is discarded above. Only the chosen line type
                    // moves on.
                    sportLineType.toSingle()
                }
                .flatMapCompletable { sportLineType ->
                    getSport(
                        lang = lang,
                        lineType = sportLineType,
                        selectedDisciplineIds = selectedDisciplineIds,
                        expandedTournamentIds = expandedTournamentIds,
                        filter = filter,
                        favoriteDisciplineIds = favoriteDisciplineIds,
                        viewMode = viewMode
                    )
                }
        } else {
            // An explicit line type skips the live probe entirely.
            getSport(lang, lineType, selectedDisciplineIds, expandedTournamentIds, filter, favoriteDisciplineIds, viewMode)
        }
    }

    /**
     * Обновляет локальный каталог со специальными таблицами
     * по версии, пришедшей вместе с турнирами.
     */
    internal fun updateSpecialTablesCatalogIfVersionChangedFromTournaments(
        fallibleTournamentsData: FallibleInstance<SportTournamentsData>,
        lang: String
    ): Single<FallibleInstance<SportCatalog>> {
        // Tournaments carry the catalog version directly, so no event is needed to find it.
        return when (fallibleTournamentsData) {
            is FallibleInstance.Success -> {
                specialTablesCatalogRepository.updateCatalog(
                    fallibleTournamentsData.instance.catalogSpecialTablesVersion,
                    lang
                )
            }
            else -> {
                // A failed input yields an Error value inside a successful Single. Callers that
                // ignore the result therefore continue.
                Single.just(FallibleInstance.Error(ErrorData.Message(errorValue = "Could not assert that special tables version has changed")))
            }
        }
    }

    /**
     * Обновляет локальный каталог со специальными таблицами
     * по версии из первого события в [SportData].
     */
    private fun updateSpecialTablesCatalogIfVersionChangedFromSportData(
        fallibleSportData: FallibleInstance<SportData>,
        lang: String
    ): Single<FallibleInstance<SportCatalog>> {
        return when (fallibleSportData) {
            is FallibleInstance.Success -> {
                // The version is taken from the first event only. With no events, 0 is passed as
                // the version.
                specialTablesCatalogRepository.updateCatalog(
                    fallibleSportData.instance.events.firstOrNull()?.catalogSpecialTablesVersion ?: 0L,
                    lang
                )
            }
            else -> {
                Single.just(FallibleInstance.Error(ErrorData.Message(errorValue = "Could not assert that special tables version has changed")))
            }
        }
    }

    /**
     * Обновляет локальный каталог со специальными таблицами
     * по версии из первого события списка.
     */
    internal fun updateSpecialTablesCatalogIfVersionChangedFromSportEvents(
        fallibleSportEvents: FallibleInstance<List<SportEvent>>,
        lang: String
    ): Single<FallibleInstance<SportCatalog>> {
        // The events request result is checked the same way, with the version taken from the first
        // event of the list.
        return when (fallibleSportEvents) {
            is FallibleInstance.Success -> {
                specialTablesCatalogRepository.updateCatalog(
                    fallibleSportEvents.instance.firstOrNull()?.catalogSpecialTablesVersion ?: 0L,
                    lang
                )
            }
            else -> {
                Single.just(FallibleInstance.Error(ErrorData.Message(errorValue = "Could not assert that special tables version has changed")))
            }
        }
    }

    /**
     * Fetches disciplines, then the tournaments for the shown disciplines, then the events for the
     * chosen tournament ids. Each step uses the previous step's result.
     */
    private fun getSport(
        lang: String,
        lineType: LineType,
        selectedDisciplineIds: Set<Int>,
        expandedTournamentIds: Set<Int>?,
        filter: EventFilter?,
        favoriteDisciplineIds: Set<Int>,
        viewMode: VisualEventMode
    ): Completable {
        // The final FallibleInstance, success or error, is published to rxSportData by
        // doOnSuccess, so failures reach the screen as SportTable.Error. Only a success updates
        // rxSelectedDisciplineID.
        return sportRepository.getDisciplines(lang, lineType)
            .flatMapInstance { disciplines ->
                // The tournaments of the disciplines that the line selects, chosen as SportUCGetSportLambda1
                // chooses them, come with the market ids they are sorted by; together with the disciplines
                // they make the line's sport data.
                val disciplineIds = disciplines.map { it.disciplineID }
                // The requested selection is kept only if it is non-empty and every id exists in
                // this line. Otherwise the first favorite present in the line is used, else the
                // first discipline. Example: disciplines [1, 2, 3], selected {5}, favorites {3, 9}
                // gives {3}; with favorites {9} it gives {1}; with no disciplines it gives an
                // empty set.
                val shownDisciplineIds = selectedDisciplineIds.takeIf { it.isNotEmpty() && disciplineIds.containsAll(it) }
                    ?: setOfNotNull(favoriteDisciplineIds.firstOrNull(disciplineIds::contains) ?: disciplineIds.firstOrNull())
                // The tournament ids from this request also feed getTournamentIds, which decides
                // whose events are loaded.
                sportRepository.getTournaments(lang, lineType, shownDisciplineIds, filter)
                    .flatMapInstance { tournamentsData ->
                        Single.just(
                            SportData.Default.copy(
                                disciplines = disciplines,
                                tournaments = tournamentsData.tournaments,
                                sortedMarketIDs = tournamentsData.sortedMarketIDs,
                                lineType = lineType
                            ).asFallibleInstance()
                        )
                    }
            }
            .flatMapInstance { sportData ->
                val newSelectedDisciplineIds = mapper.generateSelectedDisciplineIds(
                    // set from previous data
                    prevSelectedDisciplineIDs = selectedDisciplineIds,
                    favoriteDisciplineIDs = favoriteDisciplineIds,
                    allDisciplines = sportData.disciplines,
                    // current sport data
                    currentSportData = sportData
                )
                // Events are fetched across all disciplines for the chosen tournaments only.
                sportRepository.getEventsByTournamentIds(
                    lang = lang,
                    lineType = lineType,
                    tournamentIds = getTournamentIds(lineType, expandedTournamentIds, sportData.tournaments)
                )
                    .flatMap { fallibleSportEvents ->
                        updateSpecialTablesCatalogIfVersionChangedFromSportEvents(fallibleSportEvents, lang)
                            .flatMap { Single.just(fallibleSportEvents) }
                    }
                    .flatMapInstance { events ->
                        SportData(
                            tournaments = sportData.tournaments,
                            disciplines = sportData.disciplines,
                            events = events,
                            sortedMarketIDs = sportData.sortedMarketIDs,
                            selectedDisciplineIds = newSelectedDisciplineIds,
                            viewMode = viewMode,
                            lineType = lineType,
                            countryFlagsByTournamentID = getCountryFlags(
                                tournaments = sportData.tournaments,
                                events = events
                            )
                        ).asFallibleInstance().toSingle()
                    }
            }
            .doOnSuccess(rxSportData::accept)
            .doOnSuccessInstance { sportData ->
                rxSelectedDisciplineID.accept(sportData.selectedDisciplineIds.firstOrNull().toOptional())
            }
            .ignoreElement()
    }

    /**
     * The repository returns a complete SportData for the smart filter. Disciplines are not
     * selected and rxSelectedDisciplineID is left as it was. The selectedDisciplineIds,
     * expandedTournamentIds and filter arguments are not used here.
     */
    override fun updateBySmartFilter(
        lang: String,
        lineType: LineType,
        smartFilterID: Int,
        selectedDisciplineIds: Set<Int>,
        expandedTournamentIds: Set<Int>?,
        filter: EventFilter?
    ): Completable {
        // The result, error or success, is published after the catalog refresh, exactly as
        // getSport publishes its result.
        return sportRepository
            .getEventsBySmartFilterId(
                lang = lang,
                lineType = lineType,
                smartFilterId = smartFilterID
            )
            .flatMap { sportData ->
                updateSpecialTablesCatalogIfVersionChangedFromSportData(sportData, lang)
                    .flatMap { Single.just(sportData) }
            }
            .doOnSuccess(rxSportData::accept)
            .ignoreElement()
    }
    // endregion

    // region Private

    internal fun getCountryFlags(
        tournaments: List<SportTournament>,
        events: List<SportEvent>
    ): Map<Int, CountryFlag> {
        // Each tournament gets the flag of the region of its first event in the list. Tournaments
        // with no events, or whose region has no flag, are left out. Example: tournament 10 whose
        // first event has regionId 7 looks up "7" and maps 10 to that flag.
        return tournaments
            .map { it.tournamentID }
            .mapNotNull { tournamentId ->
                events
                    .firstOrNull { it.tournamentID == tournamentId }
                    ?.let { sportEvent ->
                        flagsRepository.getFlagByRegionId(sportEvent.regionId.toString())?.let { tournamentId to it }
                    }
            }.toMap()
    }

    /**
     * Chooses the tournaments whose events are fetched. LIVE without an expanded set loads all of
     * them, while UPCOMING loads only the first.
     */
    internal fun getTournamentIds(
        lineType: LineType,
        expandedTournamentIds: Set<Int>?,
        tournaments: List<SportTournament>
    ): Set<Int> {
        // Example without an expanded set: tournaments [4, 8, 15] give {4, 8, 15} for LIVE and {4}
        // for UPCOMING. An empty list gives an empty set in both cases.
        return if (expandedTournamentIds == null) {
            when (lineType) {
                LineType.LIVE -> tournaments.map(SportTournament::tournamentID).toSet()
                LineType.UPCOMING -> tournaments.firstOrNull()?.let { setOf(it.tournamentID) }.orEmpty()
            }
        } else {
            when (lineType) {
                LineType.LIVE -> {
                    // The field is read once, so both sets below come from the same recorded
                    // emission. That emission is the last one published, not the tournaments
                    // passed in.
                    val liveIds = liveTournamentIds
                    val outdatedTournamentIds = liveIds.prevTournamentIds
                    // Keeps only the tournaments that appeared in the latest live emission and
                    // were absent from the one before it.
                    val newTournamentIds = liveIds.newTournamentIds.toMutableSet().apply {
                        outdatedTournamentIds.forEach(::remove)
                    }

                    // Newly appeared live tournaments are added to the expanded set. Example:
                    // previous {1, 2}, latest {2, 3} and expanded {2} give {2, 3}.
                    expandedTournamentIds + newTournamentIds
                }
                // For UPCOMING the expanded set is used as given. An empty set means no
                // tournament's events are requested.
                LineType.UPCOMING -> expandedTournamentIds
            }
        }
    }
    // endregion
}
