/*
 * Turns one search response plus its tournament logo map into a stream of SearchResult values. A
 * successful response with no events yields a single empty-state result. A successful response
 * with events yields a new result each time the expanded-tournament set emits, so expanding or
 * collapsing a tournament rebuilds the list. A failed response yields a single QueryCompleted
 * holding a retryable problem state. The constructor captures everything the mapping needs, so
 * apply can be handed directly to an Rx operator.
 */
package com.meldalor.search.ui.viewmodel.internal

import android.content.Context

import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.sdk.line.EventResponse
import com.meldalor.sdk.line.logos.TournamentLogo
import com.meldalor.sdk.line.model.Event
import com.meldalor.search.domain.repository.ISearchRecentRepository
import com.meldalor.utils.isOk

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class SearchViewModelUtilCreateSearchStreamClosure2<T, R>(
        private val searchRepository: ISearchRecentRepository,
        private val request: SearchRequest,
        private val trimmedQuery: String,
        private val rxExpandedTournaments: Observable<Set<Int>>,
        private val schedulerProvider: ISchedulerProvider,
        private val context: Context,
        private val appFeatures: AppFeatures,
        private val dateFormatFactory: DateFormatFactory
) : Function<Pair<EventResponse, Map<Int, TournamentLogo>>, Observable<out SearchResult>> {

    override fun apply(pair: Pair<EventResponse, Map<Int, TournamentLogo>>): Observable<out SearchResult> {
        val searchResponse = pair.component1()
        val logos = pair.component2()

        // A null event list counts as empty, so a successful response without events takes the
        // empty-state branch.
        val events: List<Event> = searchResponse.events
                ?: emptyList()

        return if (searchResponse.isOk) {
            if (events.isEmpty()) {
                Observable.just(SearchViewModelUtil.mapEmpty(searchRepository, request.isRecent, trimmedQuery))
            } else {
                // The result stream emits once per emission of rxExpandedTournaments, and each
                // mapping runs on the computation scheduler rather than on the caller's thread.
                rxExpandedTournaments.observeOn(schedulerProvider.getComputationScheduler())
                        .map { expandTournaments ->
                            SearchViewModelUtil.map(
                                    context,
                                    appFeatures,
                                    trimmedQuery,
                                    request.isRecent,
                                    searchResponse.events,
                                    logos,
                                    expandTournaments,
                                    dateFormatFactory
                            )
                        }
            }
        } else {
            // The explicit type argument makes this branch an Observable of SearchResult like the
            // others, and the error text is deferred through a callback that captures the failed
            // response.
            Observable.just<SearchResult>(
                    SearchResult.QueryCompleted(
                            trimmedQuery,
                            !request.isRecent,
                            listOf(
                                    ProblemStateVO(
                                            image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                                            description = StringVO.Callback(SearchViewModelUtilCreateSearchStreamClosure2x2(searchResponse)),
                                            retryButtonEnabled = true
                                    )
                            )
                    )
            )

        }
    }

}
