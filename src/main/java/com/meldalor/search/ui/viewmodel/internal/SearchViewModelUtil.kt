/*
 * Turns a search query into a stream of list items for the search screen. If the trimmed query is
 * shorter than three characters, the stream is a one-shot list of recent queries. Longer queries
 * fetch filtered events, attach a tournament logo map, and pass the pair to a closure that emits
 * the results. map sorts events into live, upcoming and tournament sections through one shared
 * comparator, and mapGroup lays each section out as a header, tournament rows and event rows
 * separated by dividers. mapEmpty builds the no-results list using the same recent-query block.
 */
package com.meldalor.search.ui.viewmodel.internal

import android.content.Context
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.EmptySearchVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.line.domain.util.LogoUtil
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.sdk.line.EventResponse
import com.meldalor.sdk.line.logos.TournamentLogo
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.search.domain.repository.ISearchRecentRepository
import com.meldalor.search.ui.holder.EventVO
import com.meldalor.search.ui.holder.GeneralMessageVO
import com.meldalor.search.ui.holder.PlainHeaderVO
import com.meldalor.search.ui.holder.RecentQueryVO
import com.meldalor.search.ui.holder.TournamentVO
import com.meldalor.search.ui.model.SearchEventData
import com.meldalor.utils.DisciplineUtils
import io.reactivex.Observable
import io.reactivex.Single
import java.util.TreeSet

/**
 * Holds no state of its own; its only member that is not a function is the comparator, which every
 * TreeSet in map shares.
 */
object SearchViewModelUtil {

    /**
     * TreeSet uses this comparator for equality, so events with the same tournament, same
     * start and same discipline are further ordered by event id to keep each one.
     */
    private val comparator = Comparator<SearchEventData> { a, b ->
        val tournamentIdDiff = a.tournamentId.compareTo(b.tournamentId)
        if (tournamentIdDiff != 0) return@Comparator tournamentIdDiff

        val aS = a.startTimestampMillis
        val bS = b.startTimestampMillis
        // Start times are compared only when both are known; if either is null, ordering falls
        // through to discipline and then to event id.
        if (bS != null && aS != null) {
            val startDiff = aS.compareTo(bS)
            if (startDiff != 0) return@Comparator startDiff
        }

        val disciplineDiff = a.disciplineId.compareTo(b.disciplineId)
        if (disciplineDiff != 0) return@Comparator disciplineDiff

        a.eventId.compareTo(b.eventId)
    }

    /**
     * The trimmed query length chooses between a network search stream and an immediate list of
     * recent queries; both branches emit SearchResult values.
     */
    fun createSearchStream(
        context: Context,
        appFeatures: AppFeatures,
        searchRepository: ISearchRecentRepository,
        request: SearchRequest,
        lineMobileHandle: LineMobileHandle,
        logoRepository: ILogoRepository,
        rxExpandedTournaments: Observable<Set<Int>>,
        schedulerProvider: ISchedulerProvider,
        dateFormatFactory: DateFormatFactory
    ): Observable<SearchResult> {
        val query = request.query.trim()
        if (query.length >= 3) {
            // Each response is paired with a logo map before it reaches the closure; distinct
            // sportKind values key the lookup, and a null or empty event list skips the repository
            // and uses an empty map. An error anywhere upstream becomes one final item from the
            // third closure.
            return lineMobileHandle.filteredEvents(request.query)
                .toObservable()
                .switchMapSingle { response: EventResponse ->
                    (response.events?.mapTo(HashSet()) { it.sportKind } ?: setOf())
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            // A failed logo lookup is replaced by an empty successful resource, so
                            // missing logos never fail the search; a resource without data also
                            // yields an empty map.
                            logoRepository.getLogosByTournamentIds(it)
                                .onErrorReturn { Resource.Success(emptyMap<Int, TournamentLogo>(), Resource.Source.ACTIVE) }
                        }
                        ?.map { resource -> response to (resource.dataOrNull ?: emptyMap()) }
                        ?: Single.just(response to emptyMap<Int, TournamentLogo>())
                }
                .switchMap(
                    SearchViewModelUtilCreateSearchStreamClosure2<Any, Any>(
                        searchRepository,
                        request,
                        query,
                        rxExpandedTournaments,
                        schedulerProvider,
                        context,
                        appFeatures,
                        dateFormatFactory
                    )
                )
                .onErrorReturn(SearchViewModelUtilCreateSearchStreamClosure3)
        } else {
            // Short queries produce one immediate QueryUncompleted list: the general message and,
            // if recent queries exist, a header followed by alternating query rows and dividers.
            val list = mutableListOf<IViewObject>()
            list.add(GeneralMessageVO("general_message"))
            val allRecentQueries = searchRepository.getAllRecentQueries()
            if (allRecentQueries.isNotEmpty()) {
                list.add(PlainHeaderVO("recent_queries_header", StringVO.Resource(R.string.search_recent_queries)))
                // Divider ids start at 0 under the header and use index plus one after each query,
                // so with two recent queries the ids are search_divider_0, _1 and _2 and never
                // collide.
                list.add(DividerVO.getDivider("search_divider_" + 0, SizeVO.Dip(1), ColorVO.Attribute(R.attr.color_500_a20)))
                allRecentQueries.forEachIndexed { index, name ->
                    list.add(RecentQueryVO("recent_query_$index", StringVO.Plain(name)))
                    list.add(DividerVO.getDivider("search_divider_" + (index + 1), SizeVO.Dip(1), ColorVO.Attribute(R.attr.color_500_a20)))
                }
            }
            return Observable.just(SearchResult.QueryUncompleted(list))
        }
    }

    /**
     * Builds a completed result from events; expandedTournaments affects only the tournament
     * section, and isRecent is inverted before it is stored in the result.
     */
    internal fun map(
        context: Context,
        appFeatures: AppFeatures,
        query: String,
        isRecent: Boolean,
        events: List<Event>,
        tournamentLogos: Map<Int, TournamentLogo>,
        expandedTournaments: Set<Int>?,
        dateFormatFactory: DateFormatFactory
    ): SearchResult {
        // The comparator-ordered sets both sort rows for grouping and drop an event only when it
        // compares equal to one already added, which needs an equal event id as well as the other
        // keys.
        val liveList = TreeSet<SearchEventData>(comparator)
        val upcomingList = TreeSet<SearchEventData>(comparator)
        val tournamentLogoStore = TreeSet<SearchEventData>(comparator)

        // Events flagged isLine become UPCOMING and all others LIVE; timer seconds are scaled to
        // milliseconds (90 becomes 90000), and an empty team2 is stored as null. An event whose
        // name lacks the query, ignoring case, goes to the tournament set instead of live or
        // upcoming.
        events.forEach { event ->
            val sed = SearchEventData(
                if (event.isLine) LineType.UPCOMING else LineType.LIVE,
                event.id,
                event.sportKind,
                event.timerSeconds?.let { LiveTimer(it * 1000L, event.timerDirection, event.timerTimestampMillis, null) },
                event.startTimestampMillis,
                event.startTimestampMillis?.let { dateFormatFactory.getDateTimeWithoutYearVerbal().format(it) },
                event.name,
                event.isBlocked,
                event.team1,
                if (event.team2.isNullOrEmpty()) null else event.team2,
                event.score?.first?.toString(),
                event.score?.second?.toString(),
                event.sportName,
                event.sportId,
                event.translationInfo,
                event.isFinished,
                event.comment?.stripExternalUrl(),
                // whatever precedes the first team's name in the event name
                event.name.substringBefore(event.team1).trim().takeIf { it.isNotEmpty() }
            )
            (if (sed.name.contains(query, true).not()) tournamentLogoStore else when (sed.lineType) { LineType.LIVE -> liveList; else -> upcomingList }).add(sed)
        }

        val list = mutableListOf<IViewObject>()
        // list.isEmpty() is read before this section is added, so only the first non-empty section
        // skips the leading spacer; sections always appear in the order live, upcoming,
        // tournaments.
        if (liveList.isNotEmpty()) {
            list.addAll(mapGroup(
                context,
                appFeatures,
                list.isEmpty(),
                liveList.toList(),
                StringVO.Resource(R.string.section_events_live),
                "search_live",
                tournamentLogos,
                null
            ))
        }
        if (upcomingList.isNotEmpty()) {
            list.addAll(mapGroup(
                context,
                appFeatures,
                list.isEmpty(),
                upcomingList.toList(),
                StringVO.Resource(R.string.section_events_upcoming),
                "search_line",
                tournamentLogos,
                null
            ))
        }
        // Only this section receives expandedTournaments; the others pass null, which means every
        // tournament shows its events and no count.
        if (tournamentLogoStore.isNotEmpty()) {
            list.addAll(mapGroup(
                context,
                appFeatures,
                list.isEmpty(),
                tournamentLogoStore.toList(),
                StringVO.Resource(R.string.section_tournaments),
                "search_tournament",
                tournamentLogos,
                expandedTournaments
            ))
        }

        return SearchResult.QueryCompleted(query, !isRecent, list)
    }

    /**
     * Lays out one section: an 8dp spacer unless it is first, then a header and divider, then for
     * each tournament run a TournamentVO followed by its events when expanded, each event trailed
     * by a 1dp divider.
     */
    private fun mapGroup(
        context: Context,
        appFeatures: AppFeatures,
        isFirst: Boolean,
        items: List<SearchEventData>,
        headerName: StringVO,
        listName: String,
        tournamentLogos: Map<Int, TournamentLogo>,
        expandedTournaments: Set<Int>?
    ): List<IViewObject> {
        val list = mutableListOf<IViewObject>()
        if (isFirst.not()) {
            list.add(DividerVO.getDivider(listName + "_spacer", SizeVO.Dip(8)))
        }
        list.add(PlainHeaderVO(listName + "_header", headerName))
        list.add(DividerVO.getDivider(listName + "_divider_" + 1, SizeVO.Dip(1), ColorVO.Attribute(R.attr.color_500_a20)))

        // Rows arrive sorted by tournament id first, so each tournament forms one consecutive run,
        // and a header is emitted whenever the id changes.
        var lastTournamentId = 0
        // Event dividers are numbered from 2 because 1 is the header divider; collapsed
        // tournaments add no rows and do not advance the number.
        var subIndex = 2
        items.forEachIndexed { index, it ->
            val isTournamentExpanded = expandedTournaments?.contains(it.tournamentId) ?: true

            if (it.tournamentId != lastTournamentId) {
                lastTournamentId = it.tournamentId
                // number of consecutive events belonging to this tournament
                val countText = if (expandedTournaments != null) {
                    var count = 0
                    // Counts the run from the current index; for tournament ids 5, 5, 7 the first
                    // row gets count 2 and the third gets count 1.
                    for (i in index until items.size) {
                        if (items[i].tournamentId == lastTournamentId) {
                            count++
                        } else break
                    }
                    StringVO.Plain(count.toString())
                } else null
                list.add(TournamentVO(
                    listName + "_${it.tournamentId}",
                    it.tournamentId,
                    StringVO.Plain(it.tournamentName),
                    LogoUtil.getTournamentLogo(it.disciplineId, appFeatures, it.tournamentId, tournamentLogos),
                    DisciplineUtils.lightColor(it.disciplineId),
                    countText,
                    isTournamentExpanded
                ))
            }

            if (isTournamentExpanded) {
                list.add(getEventVO(listName, it))
                list.add(DividerVO.getDivider(listName + "_divider_" + subIndex, SizeVO.Dip(1), ColorVO.Attribute(R.attr.color_500_a20)))
                subIndex++
            }
        }

        return list
    }

    /**
     * team1 falls back to the event name when absent; a live timer is shown only on LIVE rows and
     * the start text only on UPCOMING rows where it is non-empty, otherwise EventTime.Empty is
     * used.
     */
    private fun getEventVO(listName: String, it: SearchEventData) = EventVO(
        id = listName + "_${it.eventId}",
        eventId = it.eventId,
        additionalInfo = it.additionalInfo?.let { StringVO.Plain(it) },
        prefetchInfo = EventPrefetchInfo.getEventPrefetchInfo(it),
        team1 = StringVO.Plain(it.team1 ?: it.name),
        team2 = it.team2?.let { StringVO.Plain(it) },
        scores1 = it.score1?.let { listOf(StringVO.Plain(it)) },
        scores2 = it.score2?.let { listOf(StringVO.Plain(it)) },
        eventTime = if (it.eventTimer != null && it.lineType == LineType.LIVE) {
            EventTime.Live(it.eventTimer)
        } else if (!it.startTime.isNullOrEmpty() && it.lineType == LineType.UPCOMING) {
            EventTime.Upcoming(StringVO.Plain(it.startTime))
        } else EventTime.Empty
    )

    /**
     * Uses the same recent-query block as the short-query branch, but it is headed by
     * EmptySearchVO and wrapped as a completed result for the given query.
     */
    internal fun mapEmpty(searchRepository: ISearchRecentRepository, isRecent: Boolean, query: String): SearchResult {
        val list = mutableListOf<IViewObject>()
        list.add(EmptySearchVO("empty_search"))
        val allRecentQueries = searchRepository.getAllRecentQueries()
        if (allRecentQueries.isNotEmpty()) {
            list.add(PlainHeaderVO("recent_queries_header", StringVO.Resource(R.string.search_recent_queries)))
            list.add(DividerVO.getDivider("search_divider_" + 0, SizeVO.Dip(1), ColorVO.Attribute(R.attr.color_500_a20)))
            allRecentQueries.forEachIndexed { index, name ->
                list.add(RecentQueryVO("recent_query_$index", StringVO.Plain(name)))
                list.add(DividerVO.getDivider("search_divider_" + (index + 1), SizeVO.Dip(1), ColorVO.Attribute(R.attr.color_500_a20)))
            }
        }
        return SearchResult.QueryCompleted(query, !isRecent, list)
    }

}
