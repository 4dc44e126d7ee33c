/*
 * Builds the reactive state of a top-events screen by merging repository streams of top events and
 * smart filters with the user's choices, which are held in relays: the live-only flag, the section
 * filter, and the selected markets and tournaments. The main path runs from the chosen section to
 * that section's events stream. It is then combined with the market and tournament maps, numbered
 * with a data version, combined with bet item states, debounced, and passed through
 * VoEntitiesExtractor. The Interaction inner class is the write side: it pushes choices into the
 * relays and returns Completables that ask the repository to refresh. pickEvent and pickQuote
 * resolve ids against lastKnownEntitiesResult and emit external UI events.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.core.util.extensions.Tuple4
import com.meldalor.core.util.extensions.Tuple5
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.SmartFilterDTO
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.TopDiscipline
import com.meldalor.top.domain.TopSectionFilter
import com.meldalor.top.domain.converter.TopConverter
import com.meldalor.top.domain.repository.IFlagsRepository
import com.meldalor.top.domain.repository.ITopRepository
import com.meldalor.top.domain.repository.TopLogoRepository
import com.meldalor.top.domain.repository.TopRepositoryEvent
import com.meldalor.top.ui.event.ExternalTopUIEvent
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.viewmodel.VoEntitiesExtractor
import com.meldalor.top.ui.viewmodel.data.TopEventsSelection
import com.meldalor.top.ui.vo.TopBundle
import com.meldalor.top.ui.vo.TopEntitiesBundle
import com.meldalor.top.ui.vo.TopSection
import com.meldalor.top.ui.vo.TopSectionsBundle
import com.meldalor.top.ui.vo.TopSmartFilter
import com.meldalor.top.ui.vo.TopSmartFiltersBundle
import com.meldalor.top.ui.vo.TopTournamentVO
import com.meldalor.top.ui.vo.TopTournamentsBundle
import com.meldalor.utils.filterSuccess
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class TopUC(
	internal val repository: ITopRepository,
	logoRepository: ILogoRepository,
	flagsRepository: IFlagsRepository,
	private val dateFormatFactory: DateFormatFactory,
	betUC: IBetUC,
	private val staticUrl: String
) : ITopUC {

	/**
	 * Restores the smart filter id that TopSection.Compilations does not carry. It is written when
	 * a RemoteFilter passes through rxSelectedSection or selectSmartFilter runs, and read when a
	 * Compilations section is mapped back into a RemoteFilter.
	 */
	internal var _lastPickedSmartFilterId: Int? = null

	/**
	 * Used only in the debounced map of _rxEntities to turn event selections into entities.
	 */
	private val entitiesExtractor = VoEntitiesExtractor(dateFormatFactory)
	internal val topLogoRepository = TopLogoRepository(logoRepository, flagsRepository, staticUrl)

	// Состояние интерактора.
	private val marketIdByDisciplineId = HashMap<Int /*DisciplineId*/, String /*MarketId*/>()
	/**
	 * Both this map and marketIdByDisciplineId are mutated in place and pushed into their relays
	 * as the same instance, which is why toSelection copies them into a new HashMap for each
	 * selection.
	 */
	private val tournamentIdByDisciplineId = HashMap<Int /*DisciplineId*/, Int /*TournamentId*/>()

	/**
	 * Starts as false. It drives sections, per-section event streams, smart filters and smart
	 * filter updates through switchMap, so each change restarts those requests.
	 */
	internal val rxShouldShowOnlyLiveEvents = BehaviorRelay.createDefault(false)
	/**
	 * Starts as SuperTopFilter, so Interaction.updateEvents can read value with !! before anything
	 * has been selected.
	 */
	internal val rxSectionFilter: SerializedBehaviorRelay<TopSectionFilter> =
		SerializedBehaviorRelay.createDefault<TopSectionFilter>(TopSectionFilter.LocalFilter.SuperTopFilter)
	/**
	 * Starts with an empty map so the combineLatest in _rxEntities can emit before the user picks
	 * any market; rxSelectedTournaments below works the same way.
	 */
	private val rxSelectedMarkets: Relay<Map<Int /*DisciplineId*/, String /*MarketId*/>> =
		BehaviorRelay.createDefault<Map<Int /*DisciplineId*/, String /*MarketId*/>>(emptyMap())
	private val rxSelectedTournaments: Relay<Map<Int /*DisciplineId*/, Int /*TournamentId*/>> =
		BehaviorRelay.createDefault<Map<Int /*DisciplineId*/, Int /*TournamentId*/>>(emptyMap())
	/**
	 * A PublishRelay keeps no value, so events accepted before rxSelectedSection is subscribed are
	 * not replayed.
	 */
	private val rxInternalUiEvent: Relay<InternalTopUIEvent> = PublishRelay.create<InternalTopUIEvent>()
	override val rxExternalTopUiEvent: Relay<List<ExternalTopUIEvent>> = PublishRelay.create<List<ExternalTopUIEvent>>()

	/**
	 * Lookups for pickEvent and pickQuote, and the cell map that toSelection passes on, go against
	 * this value, starting from DEFAULT until it is replaced.
	 */
	internal var lastKnownEntitiesResult: VoEntitiesExtractor.Result = VoEntitiesExtractor.Result.DEFAULT

	// Состояния данных.
	private val rxSections: Observable<List<TopSection>> =
		rxShouldShowOnlyLiveEvents
			.switchMap(TopUCRxSectionsClosure(this))
			.distinctUntilChanged()
			.startWith(emptyList<TopSection>())

	// Данные извне.
	private val rxTopLineEvents: Observable<List<TopEventDTO>> = repository.getTopLineEvents().filterSuccess()
	/**
	 * createUpdateStream picks between this stream and rxTopLineEvents by LineType.
	 */
	private val rxTopLiveEvents: Observable<List<TopEventDTO>> = repository.getTopLiveEvents().filterSuccess()

	private val rxSectionsVisible: Observable<Boolean> = rxSections.map(TopUCRxSectionsVisibleClosure)

	/**
	 * Two sources are merged, so the latest emission from either one wins: explicit SelectSection
	 * UI events, and the section list combined with the section filter mapped to a TopSection.
	 */
	private val rxSelectedSection: Observable<TopSection> =
		Observable
			.merge(
				rxInternalUiEvent.ofType(InternalTopUIEvent.SelectSection::class.java).map(TopUCRxSelectedSectionClosure),
				Observable.combineLatest(
					rxSections,
					rxSectionFilter
						.map { section ->
							when (section) {
								is TopSectionFilter.LocalFilter.SuperTopFilter -> TopSection.SuperTop
								is TopSectionFilter.RemoteFilter -> {
									// A side effect inside map; it runs once per filter emission
									// for each subscriber of this stream.
									_lastPickedSmartFilterId = section.filterId

									TopSection.Compilations
								}
								is TopSectionFilter.LocalFilter.FilterByDiscipline -> TopSection.ByDiscipline(section.discipline)
							}
						},
					TopUCSpecialInlinedCombineLatestClosure<List<TopSection>, TopSection, TopSection>()
				)
			)

	// Поток событий с картами выбранных пользователем рынков и турниров.
	internal val _rxEntities: Observable<Resource<VoEntitiesExtractor.Result>> =
		Observable
			.combineLatest(
				Observable
					.combineLatest(
						rxSelectedSection
							.map { sectionVO ->
								when (sectionVO) {
									is TopSection.SuperTop -> TopSectionFilter.LocalFilter.SuperTopFilter
									is TopSection.Compilations -> TopSectionFilter.RemoteFilter(_lastPickedSmartFilterId)
									is TopSection.ByDiscipline -> TopSectionFilter.LocalFilter.FilterByDiscipline(sectionVO.discipline)
								}
							}
							.switchMap { section ->
								createEventsStreamForSection(section)
									.map(TopUC_rxEntitiesClosure2x1(section))
							}
							.distinctUntilChanged(),
						rxSelectedMarkets,
						rxSelectedTournaments,
						TopUCSpecialInlinedCombineLatestClosure2<Pair<TopSectionFilter, Resource<List<TopEventDTO>>>, Map<Int, String>, Map<Int, Int>, Tuple4<TopSectionFilter, Resource<List<TopEventDTO>>, Map<Int, String>, Map<Int, Int>>>()
					)
					.zipWith(1L..Long.MAX_VALUE, TopUC_rxEntitiesClosure4),
				betUC.rxItemStates,
				BiFunction<Tuple5<TopSectionFilter, Resource<List<TopEventDTO>>, Map<Int, String>, Map<Int, Int>, Long>, Map<CompositeQuoteID, QuoteState>, Resource<TopEventsSelection>> { tuple, itemStates ->
					val (sectionFilter, eventsRes, selectedMarkets, selectedTournaments, dataVersion) = tuple
					// Copies the market and tournament maps so that later selectMarket or
					// selectTournament calls cannot change a selection that has already been
					// emitted.
					val toSelection = { events: List<TopEventDTO> ->
						TopEventsSelection(
							events,
							HashMap(selectedMarkets),
							HashMap(selectedTournaments),
							sectionFilter,
							lastKnownEntitiesResult.cellDtoByCompositeId,
							itemStates,
							dataVersion
						)
					}

					// Keeps the Resource variant and its metadata, and only wraps the data; a null
					// data value in Loading, Error or Failure stays null.
					when (eventsRes) {
						is Resource.Success -> Resource.Success(toSelection(eventsRes.data), eventsRes.source)
						is Resource.Loading -> Resource.Loading(eventsRes.data?.let(toSelection), eventsRes.isForced)
						is Resource.Error -> Resource.Error(
							eventsRes.errorCode,
							eventsRes.errorValue,
							eventsRes.errorMessage,
							eventsRes.data?.let(toSelection)
						)
						is Resource.Failure -> Resource.Failure(eventsRes.throwable, eventsRes.resolver, eventsRes.data?.let(toSelection))
					}
				}
			)
			.debounce(100, TimeUnit.MILLISECONDS)
			.map { newEventsRes ->
				// При той же версии данных сравнение идёт с предыдущей выборкой, иначе выборки сдвигаются.
				val toEntities = { selection: TopEventsSelection ->
					if (lastKnownSelection.dataVersion == selection.dataVersion) {
						// The version comes from zipWith(1..MAX) before the bet states are
						// combined, so a change that only touches item states keeps the old
						// version. For example, if the versions so far are 1 then 2, a bet-state
						// change still carries version 2 and is diffed against the version 1
						// selection, leaving both stored selections as they are.
						entitiesExtractor.extractEntities(prevKnownSelection, selection)
					} else {
						// Fresh data is diffed against the latest selection, and then the stored
						// pair shifts by one. On the first pass the latest selection is still
						// DEFAULT.
						val result = entitiesExtractor.extractEntities(lastKnownSelection, selection)
						prevKnownSelection = lastKnownSelection
						lastKnownSelection = selection
						result
					}
				}

				// Same variant-preserving mapping as above, applied to the entity results.
				when (newEventsRes) {
					is Resource.Success -> Resource.Success(toEntities(newEventsRes.data), newEventsRes.source)
					is Resource.Loading -> Resource.Loading(newEventsRes.data?.let(toEntities), newEventsRes.isForced)
					is Resource.Error -> Resource.Error(
						newEventsRes.errorCode,
						newEventsRes.errorValue,
						newEventsRes.errorMessage,
						newEventsRes.data?.let(toEntities)
					)
					is Resource.Failure -> Resource.Failure(newEventsRes.throwable, newEventsRes.resolver, newEventsRes.data?.let(toEntities))
				}
			}

	/**
	 * Emits only when the section filter emits a RemoteFilter. withLatestFrom drops such filters
	 * that arrive before any smart filter list, and a new smart filter list alone triggers no
	 * emission.
	 */
	private val rxSmartFilters: Observable<List<TopSmartFilter>> =
		rxSectionFilter
			.ofType(TopSectionFilter.RemoteFilter::class.java)
			.withLatestFrom(
				rxShouldShowOnlyLiveEvents
					.switchMap { liveOnly -> repository.getSmartFiltersStream(liveOnly) }
					.filter(TopUCRxSmartFiltersClosure2)
					.map(TopUCRxSmartFiltersClosure3),
				BiFunction<TopSectionFilter.RemoteFilter, List<SmartFilterDTO>, List<TopSmartFilter>> { remoteFilter, smartFilterDtos ->
					smartFilterDtos.map { it.toVO(remoteFilter.filterId) }
				}
			)

	/**
	 * Visibility of the smart filter and entity blocks is derived from the section filter alone.
	 */
	private val rxSmartFiltersVisible: Observable<Boolean> = rxSectionFilter.map(TopUCRxSmartFiltersVisibleClosure)
	private val rxEntitiesVisible: Observable<Boolean> = rxSectionFilter.map(TopUCRxEntitiesVisibleClosure)
	/**
	 * Only successful entity results feed the tournament list.
	 */
	internal val rxTournaments: Observable<List<TopTournamentVO>> = _rxEntities.filterSuccess().map(TopUCRxTournamentsClosure)
	private val rxTournamentsVisible: Observable<Boolean> =
		_rxEntities
			.filter(TopUCRxTournamentsVisibleClosure)
			.map(TopUCRxTournamentsVisibleClosure2)
			.map(TopUCRxTournamentsVisibleClosure3)

	// Предыдущая и последняя известные выборки для извлечения сущностей.
	private var prevKnownSelection: TopEventsSelection = TopEventsSelection.DEFAULT
	/**
	 * Declared after _rxEntities, but the map lambda reads them only when items arrive, which
	 * happens after construction has finished.
	 */
	private var lastKnownSelection: TopEventsSelection = TopEventsSelection.DEFAULT

	// Отображаемые данные.
	private val rxSectionsBundle: Observable<TopSectionsBundle> =
		rxSectionsVisible
			.switchMap { sectionsVisible ->
				when (sectionsVisible) {
					// While sections are visible, the bundle follows both the section list and the
					// selected section.
					true ->
						Observable
							.combineLatest(
								rxSections,
								rxSelectedSection,
								TopUCRxSectionsBundleSpecialInlinedCombineLatestClosure1x1()
							)
					// Switching to hidden disposes the combineLatest above and emits a single
					// Hidden.
					false -> Observable.just<TopSectionsBundle>(TopSectionsBundle.Hidden)
				}
			}
	private val rxEntitiesBundle: Observable<TopEntitiesBundle> =
		rxEntitiesVisible.switchMap(TopUCRxEntitiesBundleClosure(this))
	/**
	 * Hidden smart filters emit one Hidden value; visible ones follow rxSmartFilters.
	 */
	private val rxSmartFiltersBundle: Observable<TopSmartFiltersBundle> =
		rxSmartFiltersVisible.switchMap { smartFiltersVisible ->
			when (smartFiltersVisible) {
				true -> rxSmartFilters.map(TopUCRxSmartFiltersBundleClosure1x1)
				false -> Observable.just<TopSmartFiltersBundle>(TopSmartFiltersBundle.Hidden)
			}
		}
	private val rxTournamentsBundle: Observable<TopTournamentsBundle> =
		rxTournamentsVisible.switchMap(TopUCRxTournamentsBundleClosure(this))
	/**
	 * Each new sections bundle restarts the combineLatest, so after it nothing is emitted until
	 * the entity, smart filter and tournament bundles have each emitted again.
	 */
	override val rxTopBundle: Observable<TopBundle> =
		rxSectionsBundle
			.switchMap { sectionsBundle ->
				Observable.combineLatest(
					rxEntitiesBundle, rxSmartFiltersBundle, rxTournamentsBundle,
					TopUCRxTopBundleSpecialInlinedCombineLatestClosure1x1(sectionsBundle)
				)
			}

	override val rxRepoEvents: Observable<TopRepositoryEvent> = repository.rxEvents

	/**
	 * Every call returns a new Interaction, and all of them share this use case's relays and maps.
	 */
	override fun createInteraction(): ITopUC.Interaction = Interaction()

	/**
	 * A RemoteFilter without an id maps to an empty stream, so that section gets no events. Every
	 * other filter uses the general top events stream for the current live flag.
	 */
	private fun createEventsStreamForSection(sectionFilter: TopSectionFilter): Observable<Resource<List<TopEventDTO>>> {
		return rxShouldShowOnlyLiveEvents
			.switchMap { liveOnly ->
				when (sectionFilter) {
					is TopSectionFilter.RemoteFilter -> {
						sectionFilter.filterId?.let { filterId ->
							repository.getTopEventsBySmartFilter(filterId, liveOnly)
						} ?: Observable.empty<Resource<List<TopEventDTO>>>()
					}
					else -> repository.getTopEvents(liveOnly)
				}
			}
	}

	/**
	 * The result is ordered as SuperTop (only if some event satisfies SuperTopFilter), then
	 * Compilations (only if smart filters exist), then one ByDiscipline per distinct discipline.
	 * For example, events with discipline ids 5, 3 and 5, no super-top event and no filters give
	 * two ByDiscipline entries, keeping the first event for 5, in comparator order.
	 */
	internal fun extractSections(
		events: List<TopEventDTO>,
		smartFilters: List<SmartFilterDTO>
	): List<TopSection> {
		val safeSequenceSection = when {
			events.none { TopSectionFilter.LocalFilter.SuperTopFilter.isSatisfied(it) } -> null
			else -> TopSection.SuperTop
		}

		val filtersSection = when {
			smartFilters.isNotEmpty() -> TopSection.Compilations
			else -> null
		}

		val disciplineSections =
			events
				.distinctBy { it.disciplineId }
				.sortedWith(TopUCExtractSectionsInlinedSortedByClosure())
				.map { event ->
					TopDiscipline(event.disciplineId, event.disciplineName)
				}
				.map { discipline -> TopSection.ByDiscipline(discipline) }

		return listOf(listOfNotNull(safeSequenceSection, filtersSection), disciplineSections).flatten()
	}

	/**
	 * subeventId is not used here; the lookup uses eventId alone.
	 */
	private fun getEventDtoById(
		eventId: Int,
		subeventId: Int?
	): TopEventDTO? {
		return lastKnownEntitiesResult.topEventDtoById[eventId]
	}

	/**
	 * subeventId only reaches the converter, not the lookup.
	 */
	private fun getEventById(
		eventId: Int,
		subeventId: Int?
	): Event? {
		val topEventDTO = getEventDtoById(eventId, subeventId)
		return topEventDTO?.let { TopConverter.topEventDtoToEvent(it, subeventId) }
	}

	private fun getQuoteDtoById(
		eventId: Int,
		quoteId: Int,
		flexParam: Boolean?
	): CellDTO? {
		// The third key part is always null here, so only cells stored under a null third part can
		// match.
		val id = CompositeQuoteID(eventId, quoteId, null, flexParam)
		return lastKnownEntitiesResult.cellDtoByCompositeId[id]
	}

	/**
	 * Merges up to three refreshes. The smart filter refresh restarts on each live-flag change
	 * and, because the relay never completes, stays subscribed until it is disposed.
	 */
	private fun updateEvents(
		onlyUnlessCached: Boolean,
		sectionFilter: TopSectionFilter,
		lineType: LineType?
	): Completable {
		val complUpdateEvents = repository.updateTopEvents(onlyUnlessCached, lineType)
		val complUpdateSmartFilters = rxShouldShowOnlyLiveEvents.switchMapCompletable { repository.updateSmartFilters(onlyUnlessCached, it) }
		// Only a RemoteFilter with a non-null id adds a per-filter refresh.
		val complUpdateEventsBySmartFilter = (sectionFilter as? TopSectionFilter.RemoteFilter)?.filterId?.let { repository.updateTopEventsBySmartFilter(it, onlyUnlessCached) }
		return Completable.merge(listOfNotNull(complUpdateEvents, complUpdateSmartFilters, complUpdateEventsBySmartFilter))
	}

	/**
	 * The picture URL is null for a null or empty relative path; otherwise it is staticUrl
	 * followed by the path.
	 */
	private fun SmartFilterDTO.toVO(
		selectedFilterId: Int?
	): TopSmartFilter {
		return TopSmartFilter(
			id,
			pictureCaption,
			when {
				pictureRelativeUrl.isNullOrEmpty() -> null
				else -> staticUrl + pictureRelativeUrl
			},
			when (selectedFilterId) {
				// With no filter selected, every filter is marked true; with selectedFilterId 7,
				// only filter 7 is.
				null -> true
				id -> true
				else -> false
			}
		)
	}

	/**
	 * Does nothing when the event is absent from the last extracted entities.
	 */
	override fun pickEvent(id: Int) {
		val event = getEventById(id, null)
		if (event != null) {
			rxExternalTopUiEvent.accept(listOf(ExternalTopUIEvent.GoToEvent(event)))
		}
	}

	override fun pickQuote(
		eventId: Int,
		subeventId: Int?,
		quoteId: Int,
		flexParam: Boolean?
	) {
		val event = getEventDtoById(eventId, subeventId)
		// When a subevent id is given, the quote is looked up under it instead of the event id.
		val quote = getQuoteDtoById(subeventId ?: eventId, quoteId, flexParam)
		if (event != null && quote != null) {
			rxExternalTopUiEvent.accept(listOf(ExternalTopUIEvent.SelectQuote(event, quote)))
		}
	}

	inner class Interaction : ITopUC.Interaction {

		internal val outer: TopUC
			get() = this@TopUC

		/**
		 * distinctUntilChanged keeps the inner Completable from restarting when the mapped value
		 * repeats.
		 */
		override fun createInteractionsCompletable(): Completable {
			return rxSelectedSection
				.map(TopUCInteractionCreateInteractionsCompletableClosure(this))
				.distinctUntilChanged()
				.switchMapCompletable(TopUCInteractionCreateInteractionsCompletableClosure2(this))
		}

		/**
		 * Combines an immediate update with onlyUnlessCached false and further updates driven by
		 * LineUpdated and LiveUpdated repository events.
		 */
		override fun createAutoupdatesComplatable(): Completable {
			return Completable.merge(
				listOf(
					updateEvents(false),
					Observable
						.merge(
							rxRepoEvents
								.ofType(TopRepositoryEvent.LineUpdated::class.java)
								.switchMap(TopUCInteractionCreateAutoupdatesComplatableClosure),
							rxRepoEvents
								.ofType(TopRepositoryEvent.LiveUpdated::class.java)
								.switchMap(TopUCInteractionCreateAutoupdatesComplatableClosure2)
						)
						.switchMapCompletable(TopUCInteractionCreateAutoupdatesComplatableClosure3(this))
				)
			)
		}

		/**
		 * Every event is pushed into rxInternalUiEvent first, so SelectSection reaches
		 * rxSelectedSection even though its branch returns complete. The returned Completable does
		 * its work only once subscribed.
		 */
		override fun handleUiEvent(uiEvent: InternalTopUIEvent): Completable {
			rxInternalUiEvent.accept(uiEvent)

			return when (uiEvent) {
				is InternalTopUIEvent.OpenEvent -> Completable.fromAction(TopUCInteractionHandleUiEventClosure(this, uiEvent))
				is InternalTopUIEvent.SelectQuote -> Completable.fromAction(TopUCInteractionHandleUiEventClosure2(this, uiEvent))
				is InternalTopUIEvent.SelectMarket -> Completable.fromAction(TopUCInteractionHandleUiEventClosure3(this, uiEvent))
				is InternalTopUIEvent.SelectTournament -> Completable.fromAction(TopUCInteractionHandleUiEventClosure4(this, uiEvent))
				is InternalTopUIEvent.SelectSmartFilter -> selectSection(TopSectionFilter.RemoteFilter(uiEvent.filterId))
				is InternalTopUIEvent.RetryEventsUpdate -> updateEvents(false)
				else -> Completable.complete()
			}
		}

		override fun updateEvents(onlyUnlessCached: Boolean, lineType: LineType?): Completable {
			// Uses the current section filter, which always exists thanks to the relay's default
			// value.
			return this@TopUC.updateEvents(onlyUnlessCached, rxSectionFilter.value!!, lineType)
		}

		override fun showOnlyLiveEvents(liveOnly: Boolean) {
			rxShouldShowOnlyLiveEvents.accept(liveOnly)
		}

		/**
		 * The selection action runs first; after it, events are refreshed with onlyUnlessCached
		 * true.
		 */
		override fun selectSection(sectionFilter: TopSectionFilter): Completable {
			return Completable.fromAction(TopUCInteractionSelectSectionClosure(this, sectionFilter))
				.andThen(this@TopUC.updateEvents(true, sectionFilter, null))
		}

		override fun selectMarket(disciplineID: Int, marketID: String) {
			marketIdByDisciplineId[disciplineID] = marketID
			// The BehaviorRelay re-emits even when the id is unchanged, which drives _rxEntities
			// again.
			rxSelectedMarkets.accept(marketIdByDisciplineId)
		}

		override fun selectTournament(disciplineID: Int, tournamentId: Int) {
			tournamentIdByDisciplineId[disciplineID] = tournamentId
			rxSelectedTournaments.accept(tournamentIdByDisciplineId)
		}

		/**
		 * Sets the id before selectSection so a later Compilations mapping recovers it.
		 */
		override fun selectSmartFilter(smartFilterId: Int): Completable {
			_lastPickedSmartFilterId = smartFilterId

			return selectSection(TopSectionFilter.RemoteFilter(smartFilterId))
		}

		/**
		 * LIVE reads the live stream; every other line type reads the line stream.
		 */
		override fun createUpdateStream(lineType: LineType): Observable<List<TopEventDTO>> {
			val rxUpdateSelector =
				when (lineType) {
					LineType.LIVE -> rxTopLiveEvents
					else -> rxTopLineEvents
				}

			return Observables
				.combineLatest(rxSectionFilter, rxShouldShowOnlyLiveEvents)
				.switchMap(TopUCInteractionCreateUpdateStreamClosure(this, rxUpdateSelector, lineType))
		}

		/**
		 * Repeated equal live flags do not restart the autoselect Completable.
		 */
		override fun createSectionAutoselectStream(): Completable {
			return rxShouldShowOnlyLiveEvents
				.distinctUntilChanged()
				.switchMapCompletable(TopUCInteractionCreateSectionAutoselectStreamClosure(this))
		}

	}
}
