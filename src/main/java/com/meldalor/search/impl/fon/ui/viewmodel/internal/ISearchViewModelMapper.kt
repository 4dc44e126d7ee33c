/*
 * Declares the mapping contract that turns a fallible search response and the screen's filter
 * state into view data. It covers choosing a SearchTarget, deriving tournament ids, building a
 * SearchResult, and converting stored recent events into EventVO rows.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.search.api.network.dto.SearchDTO
import com.meldalor.search.impl.fon.data.model.RecentEventDTO
import com.meldalor.search.impl.fon.ui.data.SearchCompoundUpdateBundle
import com.meldalor.search.impl.fon.ui.holder.EventVO

interface ISearchViewModelMapper {

    /**
     * Derives tournament ids from the search response, given the live-only filter and the set of
     * favourite discipline ids.
     */
    fun createTournaments(
        searchResultInstance: FallibleInstance<SearchDTO>,
        liveOnly: Boolean,
        favoriteDisciplines: Set<Int>,
    ): List<Int>

    /**
     * Takes the preselected target as input, alongside the response and the live-only flag.
     */
    fun findSelectedSearchTarget(
        searchResultInstance: FallibleInstance<SearchDTO>,
        liveOnly: Boolean,
        preselectedSearchTarget: SearchTarget
    ): SearchTarget

    /**
     * Besides the query, filters and recents, this needs the previous bundle and the current quote
     * states; the returned SearchResult carries its own bundle.
     */
    fun createSearchResults(
        request: SearchRequest,
        searchResultInstance: FallibleInstance<SearchDTO>,
        expandedTournamentIds: Set<Int>,
        searchTarget: SearchTarget,
        liveOnly: Boolean,
        recentQueries: List<String>,
        recentEventsState: RecentEventsState,
        logos: Map<Int, TeamLogo>,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        quoteStates: Map<CompositeQuoteID, QuoteState>,
        prevBundle: SearchCompoundUpdateBundle,
        lang: String,
        favoriteDiscipline: Set<Int>,
    ): SearchResult

    fun createSuggestionsFromRecents(
        recentQueries: List<String>,
        recentEventsState: RecentEventsState,
    ): SearchResult

    /**
     * Maps stored recent events against upcoming and live line data; the resulting EventVO list
     * matches the type held by RecentEventsState.Loaded.
     */
    fun createRecentEvents(
        originalDtos: List<RecentEventDTO>,
        upcomingEventsRes: Resource<out List<LineEventData>>,
        liveEventsRes: Resource<out List<LineEventData>>,
        logos: Map<Int, TeamLogo>,
        dateFormatFactory: IDateFormatFactory,
        appFeatures: IAppFeatures,
        lang: String,
    ): List<EventVO>
}
