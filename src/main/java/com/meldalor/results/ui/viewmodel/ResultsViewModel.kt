/*
 * Loads results for a chosen date and turns them into list rows, applying the current filter.
 * Setting a date pushes it into rxDate, whose subscriber calls loadResults. A successful response
 * is kept in resultsResponse and passed to handleResultsResponse, which filters on the computation
 * scheduler and posts the rows. Replacing the filter state re-runs only the filtering on the kept
 * response. Each stage disposes its previous run, so an older request or filter pass cannot
 * overwrite newer rows.
 */
package com.meldalor.results.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.results.ui.domain.FilterState
import com.meldalor.results.ui.domain.IFilterState
import com.meldalor.results.ui.domain.Results
import com.meldalor.results.ui.utils.ResultUtils
import com.meldalor.sdk.ResultsHandle
import com.meldalor.sdk.results.model.ResultDiscipline
import com.meldalor.sdk.results.response.ResultsResponse
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.Calendar

class ResultsViewModel(
        scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        dateFormatFactory: DateFormatFactory,
        private val handle: ResultsHandle
) : BaseViewModel(scopesProvider, schedulerProvider), IResultsViewModel {

    override val resultItems: MutableLiveData<List<IViewObject>> = MutableLiveData()
    override val isFilterEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts at the current time, so subscribing in init triggers a first load without a setDate
     * call.
     */
    private val rxDate: BehaviorRelay<Long> = BehaviorRelay.createDefault(Calendar.getInstance().timeInMillis)
    private val resultUtils: ResultUtils = ResultUtils(dateFormatFactory)
    private var filterState: IFilterState = FilterState()
    private var loadingDisposable: Disposable? = null
    private var filteringDisposable: Disposable? = null
    @Volatile
    private var resultsResponse: ResultsResponse? = null

    init {
        rxDate.subscribeOn(schedulerProvider.ioScheduler)
                .map { date -> atEndOfDay(date) }
                .subscribe { loadResults() }
                .addTo(scopesProvider.onClearDisposables)
    }

    override val disciplines: List<ResultDiscipline>?
        get() = resultsResponse?.disciplines

    override fun setDate(date: Long) = rxDate.accept(date)

    /**
     * Hands out the state produced by FilterState.newFilterState rather than the live field, which
     * changes only through setFilterState.
     */
    override fun getFilterState(): IFilterState = FilterState.newFilterState(filterState)

    override fun setFilterState(state: IFilterState) {
        filterState = state
        // Nothing to re-filter until results have been loaded
        resultsResponse?.let { handleResultsResponse(it) }
        // Uses setValue, so this must be called on the main thread.
        isFilterEnabled.value = filterState.isEnabled
    }

    override fun loadResults() {
        loadingDisposable?.dispose()
        // The date is read once when the chain is built; LoadingVO is posted on subscription and
        // later replaced by rows or the unavailable message.
        loadingDisposable = Observable.just(rxDate.value)
                .doOnSubscribe { resultItems.postValue(listOf(LoadingVO)) }
                .flatMap { handle.resultsByDate(it).toObservable() }
                .subscribe(
                        { response ->
                            resultsResponse = response
                            handleResultsResponse(response)
                        }, {
                    // Any request error replaces the loading placeholder with an unavailable
                    // message, and drops the earlier date's response so a filter change cannot
                    // show it again.
                    resultsResponse = null
                    resultItems.postValue(resultUtils.buildResultsUnavailableVO())
                }
                )
                .addTo(scopesProvider.onClearDisposables)
    }

    override fun clearFilter() {
        setFilterState(FilterState())
    }

    /**
     * Example: a time of 10:15 on some day becomes 23:59:59.999 of that same day in the default
     * time zone.
     */
    private fun atEndOfDay(millis: Long): Long {
        return Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.time.time
    }

    private fun handleResultsResponse(response: ResultsResponse) {
        filteringDisposable?.dispose()
        // filterState is read inside the map on the computation thread, at the time the pass runs.
        filteringDisposable = Observable.just(response)
                .subscribeOn(schedulersProvider.computationScheduler)
                .doOnSubscribe { resultItems.postValue(listOf(LoadingVO)) }
                .map { Results.filteredResultsFromResponse(it, filterState) }
                .map { resultUtils.buildVOFromResults(it) }
                .observeOn(schedulersProvider.uiScheduler)
                .subscribe { voList ->
                    if (filterState.isEnabled && voList.isEmpty()) {
                        // An empty list under an active filter gets an explicit empty-filter
                        // message; without a filter an empty list is posted as is.
                        resultItems.postValue(resultUtils.buildEmptyFilteredResultsVO())
                    } else {
                        resultItems.postValue(voList)
                    }
                }
                .addTo(scopesProvider.onClearDisposables)
    }
}
