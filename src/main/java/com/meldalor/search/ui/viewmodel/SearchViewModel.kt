/*
 * Runs the search screen's logic. Each request from search() goes into rxSearchText, is delayed if
 * it was typed, and is then turned into a stream of view items by SearchViewModelUtil. The newest
 * list is posted to items. Expanded tournament ids and the repository's recent queries are kept in
 * relays. The header state combines whether the query is non-empty with whether a search is in
 * progress. Every subscription is added to scopesProvider.onClearDisposables.
 */
package com.meldalor.search.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.line.domain.repository.logos.ILogoRepository
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.search.domain.repository.ISearchRecentRepository
import com.meldalor.search.ui.viewmodel.internal.SearchRequest
import com.meldalor.search.ui.viewmodel.internal.SearchResult
import com.meldalor.search.ui.viewmodel.internal.SearchViewModelUtil
import com.meldalor.search.ui.vo.SearchHeaderState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class SearchViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    context: Context,
    appFeatures: AppFeatures,
    private val lineMobileHandle: LineMobileHandle,
    private val searchRepository: ISearchRecentRepository,
    private val logoRepository: ILogoRepository,
    dateFormatFactory: DateFormatFactory
) : BaseViewModel(scopesProvider, schedulersProvider), ISearchViewModel {

    /**
     * Holds the latest request. It starts as an empty, non-recent query, so the !! in
     * currentSearchText always finds a value.
     */
    private val rxSearchText = BehaviorRelay.createDefault(SearchRequest("", false))
    /**
     * Ids of the expanded tournaments. toggleTournament replaces the whole set, and the search
     * stream is given the relay itself.
     */
    private val rxExpandedTournaments = BehaviorRelay.createDefault(emptySet<Int>())
    private val rxRecentQueries = BehaviorRelay.createDefault<List<String>>(emptyList())
    /**
     * True from the moment a non-empty query starts its delay until the next item list is
     * delivered.
     */
    private val rxInProgress = BehaviorRelay.createDefault(false)

    override val items = MutableLiveData<List<IViewObject>>()
    override val searchHeaderState =
        MutableLiveData<SearchHeaderState>(SearchHeaderState(false, false))

    init {
        searchRepository.rxRecentQueries
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(rxRecentQueries)
            .addTo(scopesProvider.onClearDisposables)

        // Recomputed whenever either relay emits. For example, query "abc" while loading gives
        // SearchHeaderState(true, true).
        Observable.combineLatest(rxInProgress, rxSearchText,
                BiFunction<Boolean, SearchRequest, SearchHeaderState> { t1, t2 ->
                    SearchHeaderState(t2.query.isNotEmpty(), t1)
                })
            .subscribeTo(searchHeaderState)

        // switchMap drops a pending timer when a newer request arrives, so typing "a", "ab" and
        // "abc" within 500 ms searches only "abc".
        rxSearchText
            .switchMap { request ->
                if (request.query.isNotEmpty()) {
                    // Set before the delay so progress shows while waiting. The empty-query branch
                    // leaves the flag unchanged.
                    rxInProgress.accept(true)
                    // Recent queries are searched at once, typed ones after a short debounce
                    Observable
                        .timer(
                            if (request.isRecent) 0L else 500L,
                            TimeUnit.MILLISECONDS
                        )
                        .map { request }
                } else {
                    // Empty queries reach createSearchStream at once, with no timer.
                    Observable.just(request)
                }
            }
            .startWith(SearchRequest("", false))
            .observeOn(schedulersProvider.ioScheduler)
            .switchMap { request ->
                SearchViewModelUtil.createSearchStream(
                    context,
                    appFeatures,
                    searchRepository,
                    request,
                    lineMobileHandle,
                    logoRepository,
                    rxExpandedTournaments,
                    schedulersProvider,
                    dateFormatFactory
                ).switchMap { result ->
                if (result is SearchResult.QueryCompleted && result.shouldSaveToRecent) {
                    // The query is stored in recent history first, and the items are emitted only
                    // after that add completes. If the add fails, the error reaches onErrorReturn
                    // below.
                    searchRepository
                        .add(result.query)
                        .andThen(Observable.just(result.items))
                } else {
                    Observable.just(result.items)
                }
            }
            .onErrorReturn {
                // Any error becomes one problem-state item; only this query's stream completes,
                // so later queries are still searched.
                listOf(
                    ProblemStateVO(
                        ImageVO.Attribute(R.attr.empty_state_binoculars),
                        StringVO.Callback { context -> ErrorData.fromException(it).getUiDescription(context) },
                        true
                    )
                )
            }
            }
            .subscribe {
                // Every delivered list, the problem-state list included, clears the progress flag.
                rxInProgress.accept(false)
                // postValue allows delivery off the main thread, since the chain is observed on
                // the io scheduler.
                items.postValue(it)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Returns the latest request's query, even if its search has not yet run or finished.
     */
    override val currentSearchText: String
        get() = rxSearchText.value!!.query

    override fun toggleTournament(tournamentId: Int) {
        // Copies the current set and flips membership. For example, {1,2} with id 2 becomes {1},
        // and with id 3 becomes {1,2,3}. A new set is pushed to the relay.
        rxExpandedTournaments.accept(rxExpandedTournaments.value!!.toMutableSet().apply {
            if (contains(tournamentId)) {
                remove(tournamentId)
            } else {
                add(tournamentId)
            }
        })
    }

    override fun search(query: String, isSelected: Boolean) {
        // isSelected becomes the request's isRecent flag, so selected queries skip the 500 ms
        // delay.
        rxSearchText.accept(SearchRequest(query, isSelected))
    }
}
