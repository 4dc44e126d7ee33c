/*
 * Turns one discipline load result into an Observable of fetch results by chaining two more loads:
 * tournaments for a single chosen discipline, then events for a chosen set of those tournaments.
 * The captured view state decides whether payload ids drive selection and scrolling, which they do
 * only on the first fetch. Each emission is a Triple of the tournament ids whose events were
 * requested, a FetchBundle of all loaded data, and the discipline matched from the payload.
 */
package com.meldalor.line.ui.internal

import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.domain.repository.ILineEventRepository
import com.meldalor.line.domain.repository.ILineTournamentRepository
import com.meldalor.line.ui.data.EventLiveFilterInfo
import com.meldalor.line.ui.data.LinePayload
import com.meldalor.line.ui.filter.ILineFilter
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.sdk.line.model.LineType

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class LineViewModelUtilGetFetchBundleObservableClosure(
    private val isFirstFetch: Boolean,
    private val payload: LinePayload,
    private val selectedDiscipline: LineDisciplineData?,
    private val scrollToSelectedDiscipline: Boolean,
    private val allFilters: Map<LineFilterFactory.Data, ILineFilter>,
    private val tournamentRepository: ILineTournamentRepository,
    private val filterTranslation: EventLiveFilterInfo?,
    private val filterStartTime: String?,
    private val tempRefreshTournaments: Set<@JvmSuppressWildcards Int>?,
    private val previousFetchBundle: FetchBundle,
    private val eventRepository: ILineEventRepository
) : Function<Resource<@JvmSuppressWildcards List<LineDisciplineData>>, @JvmSuppressWildcards Observable<Triple<Set<Int>, FetchBundle, LineDisciplineData?>>> {
    /**
     * A non-Success resource (the else branch) and an empty Success both emit one Triple with no
     * tournaments, no payload discipline and a FetchBundle built from the discipline resource
     * alone.
     */
    override fun apply(resDisciplines: Resource<List<LineDisciplineData>>): Observable<Triple<Set<Int>, FetchBundle, LineDisciplineData?>> = when (resDisciplines) {
        is Resource.Success -> if (resDisciplines.data.isEmpty()) {
            Observable.just(Triple(emptySet(), FetchBundle(resDisciplines), null))
        } else {
            // The payload's discipline is used only on the first fetch and only if the loaded list
            // contains it; otherwise this is null.
            val selectedDisciplineForThisPayload =
                if (isFirstFetch && payload.disciplineId != null) {
                    resDisciplines.data.firstOrNull { it.id == payload.disciplineId }
                } else {
                    null
                }
            // Exactly one discipline is queried, falling back from payload match to current
            // selection to first loaded. Example: first fetch, payload id 5, loaded [3, 5] gives
            // [5]; a later fetch with no selection gives [3].
            val disciplineIds = listOf(
                selectedDisciplineForThisPayload?.id ?: selectedDiscipline?.id
                ?: resDisciplines.data.first().id
            )
            // Unlike the selection above, the payload id is used here even when no loaded
            // discipline has it, and a scroll request for the current selection takes precedence.
            val pendingScrollToDisciplineId = when {
                scrollToSelectedDiscipline && selectedDiscipline != null -> selectedDiscipline.id
                isFirstFetch && payload.disciplineId != null -> payload.disciplineId
                else -> null
            }
            // Keeps filter keys whose disciplinesFilter accepts at least one loaded discipline; if
            // none match, the first key in allFilters' iteration order is used, and first() throws
            // NoSuchElementException on an empty map.
            val availableFilters = allFilters.filterValues { filter ->
                resDisciplines.data.any { filter.disciplinesFilter(it) }
            }.keys.toList().let { filters ->
                if (filters.isEmpty()) {
                    listOf(allFilters.keys.first())
                } else {
                    filters
                }
            }
            // switchMap drops the event load of an older tournament emission once a newer one
            // arrives, so only the latest tournament list produces results.
            tournamentRepository.getTournaments(
                payload.lineType, disciplineIds,
                filterTranslation,
                filterStartTime
            )
                .toObservable()
                .switchMap { resTournaments ->
                    val pendingScrollToTournamentId = if (isFirstFetch && payload.tournamentId != null) {
                        payload.tournamentId
                    } else {
                        null
                    }
                    // Турниры, события которых нужно загрузить
                    val selectedTournaments = when {
                        // Without a refresh set, UPCOMING loads events for one tournament (the
                        // payload's on first fetch, else the first listed), while other line types
                        // load every listed tournament.
                        tempRefreshTournaments == null -> if (payload.lineType == LineType.UPCOMING) {
                            pendingScrollToTournamentId?.let { setOf(it) } ?: resTournaments.dataOrNull.orEmpty()
                                .let { tournaments ->
                                    if (tournaments.isEmpty()) emptySet<Int>() else
                                        setOf(tournaments.first().id)
                                }
                        } else {
                            resTournaments.dataOrNull.orEmpty().mapTo(HashSet()) { it.id }
                        }
                        // With a refresh set, LIVE adds the tournaments getNewTournamentIds finds
                        // against the previous bundle; other types reuse the set unchanged.
                        payload.lineType == LineType.LIVE -> {
                            LineViewModelUtil.getNewTournamentIds(previousFetchBundle.resTournaments, resTournaments)
                                .let { newTournamentIds ->
                                    if (newTournamentIds.isNotEmpty()) {
                                        tempRefreshTournaments + newTournamentIds
                                    } else {
                                        tempRefreshTournaments
                                    }
                                }
                        }
                        else -> tempRefreshTournaments
                    }
                    // An empty selection skips the event request and emits an empty
                    // AssociateEventBundle marked Success with ACTIVE source.
                    if (selectedTournaments.isNotEmpty()) {
                        eventRepository.getEvents(payload.lineType, selectedTournaments)
                            .toObservable()
                            .switchMap { resEvents ->
                                val associateEventBundle = LineViewModelUtil.getAssociateEventBundle(resEvents)
                                // Observable.just under switchMap emits exactly one Triple per
                                // event emission.
                                Observable.just(
                                    Triple(
                                        selectedTournaments,
                                        FetchBundle(
                                            resDisciplines, resTournaments, associateEventBundle,
                                            availableFilters, pendingScrollToDisciplineId,
                                            pendingScrollToTournamentId
                                        ),
                                        selectedDisciplineForThisPayload
                                    )
                                )
                            }
                    } else {
                        Observable.just(
                            Triple(
                                emptySet<Int>(),
                                FetchBundle(
                                    resDisciplines, resTournaments,
                                    Resource.Success(AssociateEventBundle(), Resource.Source.ACTIVE),
                                    availableFilters, pendingScrollToDisciplineId, pendingScrollToTournamentId
                                ),
                                selectedDisciplineForThisPayload
                            )
                        )
                    }
                }
        }
        else -> Observable.just(Triple(emptySet(), FetchBundle(resDisciplines), null))
    }
}
