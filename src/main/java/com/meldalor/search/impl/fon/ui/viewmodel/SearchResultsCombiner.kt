/*
 * Builds the search results for one request as an RxJava Function7 over seven inputs. These are
 * the fallible search response paired with team logos, the expanded tournament ids, the search
 * target, the live-only flag, recent queries, quote states and favourite disciplines. Before
 * mapping, it calls back into the view model to expand the first tournament when the query has
 * changed, and then to update the actual search target. The view model's mapper produces the
 * result.
 */
package com.meldalor.search.impl.fon.ui.viewmodel

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.search.api.network.dto.SearchDTO
import com.meldalor.search.impl.fon.ui.data.SearchCompoundUpdateBundle
import com.meldalor.search.impl.fon.ui.viewmodel.internal.RecentEventsState
import com.meldalor.search.impl.fon.ui.viewmodel.internal.SearchRequest
import com.meldalor.search.impl.fon.ui.viewmodel.internal.SearchTarget
import io.reactivex.functions.Function7

class SearchResultsCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, R : Any>(
    private val request: SearchRequest,
    private val viewModel: SearchViewModel,
    private val recentEventsState: RecentEventsState
) : Function7<T1, T2, T3, T4, T5, T6, T7, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5,
        t6: T6,
        t7: T7
    ): R {
        // These casts fix the order of the sources. A mismatch fails with ClassCastException,
        // either here or, for element types removed by erasure, where the elements are first used.
        t7 as Set<Int>
        t6 as Map<CompositeQuoteID, QuoteState>
        t5 as List<String>
        t4 as Boolean
        t3 as SearchTarget
        t2 as Set<Int>
        t1 as FallibleInstance<Pair<SearchDTO, Map<Int, TeamLogo>>>

        // The request is captured at construction, so this runs only when it no longer matches the
        // view model's current query.
        if (request.query != viewModel.currentQuery) {
            viewModel.expandFirstTournamentOnQueryChanged(
                t1.map { it.first }
            )
        }

        viewModel.updateActualSearchTarget(
            searchResultInstance = t1.map { it.first }
        )

        // Logos become an empty map when instanceOrNull yields null. When there is no current
        // result, prevBundle is a fresh SearchCompoundUpdateBundle.
        return viewModel.mapper.createSearchResults(
            request = request,
            searchResultInstance = t1.map { it.first },
            expandedTournamentIds = t2,
            searchTarget = t3,
            liveOnly = t4,
            recentQueries = t5,
            recentEventsState = recentEventsState,
            logos = t1.map { it.second }.instanceOrNull ?: emptyMap(),
            dateFormatFactory = viewModel.dateFormatFactory,
            appFeatures = viewModel.appFeatures,
            quoteStates = t6,
            prevBundle = viewModel.currentResult?.bundle ?: SearchCompoundUpdateBundle(),
            lang = viewModel.deviceInfo.localeISO2,
            favoriteDiscipline = t7
        )
            .let { it as R }
    }
}
