/*
 * Loads results for a chosen date, turns them into view objects with an optional footer, and
 * applies a user filter. Changes to the date (setDate) or the locale call loadResults. It posts a
 * sponsor loading item, fetches from the data source, caches the response and hands it to
 * handleResultsResponse. That method filters the cached response against the current time, adds
 * the footer, and posts the list to resultItems. Filter changes reuse the cached response without
 * refetching. Two disposables hold the current fetch and the current mapping, so each new call
 * cancels the one before it.
 */
package com.meldalor.feature.results.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.feature.results.commons.domain.FilterState
import com.meldalor.feature.results.commons.domain.IFilterState
import com.meldalor.feature.results.commons.domain.Results
import com.meldalor.feature.results.commons.network.IResultsDataSource
import com.meldalor.feature.results.commons.network.model.ResultDiscipline
import com.meldalor.feature.results.commons.network.response.ResultsResponse
import com.meldalor.feature.results.impl.ui.utils.ResultUtils
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

class ResultsViewModel @Inject constructor(
  scopesProvider: IScopesProvider,
  schedulerProvider: ISchedulerProvider,
  dateFormatFactory: IDateFormatFactory,
  private val clock: IClock,
  private val dataSource: IResultsDataSource,
  private val sponsorLogoProvider: ISponsorLogoProvider,
  private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
  private val appMetaInfo: IAppMetaInfo,
  private val localeManager: ILocaleManager,
  private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulerProvider),
  IFooterVMDelegate by footerVMDelegate,
  IResultsViewModel {

  /**
   * Receives, in turn, the loading item, then either the mapped results, the empty-filter item or
   * the error item.
   */
  override val resultItems = MutableLiveData<List<IViewObject>>()
  override val isFilterEnabled = MutableLiveData(false)
  override val isFilterVisible = MutableLiveData(true)
  /**
   * Null until a response arrives, and null again after a failed load, because the error branch
   * clears resultsResponse.
   */
  override val disciplines: List<ResultDiscipline>? get() = resultsResponse?.disciplines

  /**
   * Seeded with the current time, so combineLatest in init can emit as soon as the locale first
   * emits; that first emission starts the initial load.
   */
  private val rxDate = BehaviorRelay.createDefault(Calendar.getInstance().timeInMillis)
  private var filterState: IFilterState = FilterState()
  private val resultUtils = ResultUtils(dateFormatFactory)

  /**  При смене даты или локали грузим результаты заново */
  private var loadingDisposable: Disposable? = null

  /** Сразу же после получения ответа применяем фильтрацию и мапим ответ в лист VO */
  private var handledResultsDisposable: Disposable? = null

  @Volatile
  private var resultsResponse: ResultsResponse? = null

  override fun setDate(date: Long) {
    rxDate.accept(date)
  }

  /**
   * Builds a fresh state from the current filter and the last response's disciplines, which may be
   * null.
   */
  override fun getFilterState(): IFilterState =
    FilterState.newFilterState(filterState, disciplines)

  override fun setFilterState(state: IFilterState) {
    // Assigned before remapping, because the map step in handleResultsResponse reads filterState
    // when it runs.
    filterState = state
    // Passes true so the loading item shows while the list is rebuilt. With no cached response,
    // only the enabled flag changes.
    resultsResponse?.let { handleResultsResponse(it, true) }
    // Uses value rather than postValue, so callers must be on the main thread.
    isFilterEnabled.value = state.isEnabled(disciplines)
  }

  init {
    setScreen(ScreenKind.RESULTS)

    // Emits once both sources have a value, and again on every later change. The end-of-day value
    // itself is not used; the subscriber only calls loadResults.
    Observable.combineLatest(
      rxDate,
      localeManager.rxLocale,
      BiFunction { date: Long, _: Locale -> date.atEndOfDay() }
    )
      .subscribeOn(schedulerProvider.ioScheduler)
      .subscribe {
        // Дата (до конца дня) или локаль изменилась — перезагружаем результаты
        loadResults()
      }
      .addTo(scopesProvider.onClearDisposables)
  }

  override fun loadResults() {
    // Both are disposed first, so an older request or mapping cannot post its list after a newer
    // date is chosen.
    handledResultsDisposable?.dispose()
    loadingDisposable?.dispose()

    loadingDisposable = Observable.just(rxDate.value)
      .doOnSubscribe {
        // postValue is used because this may run off the main thread, before the request starts.
        resultItems.postValue(
          listOf(
            SponsorLoadingVO(
              sponsorLogo = sponsorLogoProvider.nextLogo,
              appVariant = appMetaInfo.appVariant,
              favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
            )
          )
        )
      }
      .flatMap { dataSource.resultsByDate(it).toObservable() }
      .subscribe({
        resultsResponse = it
        handleResultsResponse(it)
      }, {
        // Cleared so later filter changes don't remap data from an earlier date.
        resultsResponse = null
        resultItems.postValue(resultUtils.buildErrorVO())
        // Hidden while the error item shows; a later successful mapping shows it again.
        isFilterVisible.postValue(false)
      })
      .addTo(scopesProvider.onClearDisposables)
  }

  override fun clearFilter() {
    setFilterState(FilterState())
  }

  /**
   * Example: 10:15 on a day becomes 23:59:59.999 of that same day, in the default time zone.
   */
  private fun Long.atEndOfDay(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.time.time
  }

  private fun handleResultsResponse(response: ResultsResponse, showInitialLoader: Boolean = false) {
    // Each call disposes the previous subscription and replaces it with a new one. Because
    // rxFooterState is combined in, a new
    // footer state re-emits the list for the same response.
    handledResultsDisposable?.dispose()
    // Observable.just fixes the response, so every new footer state from rxFooterState rebuilds
    // the list for that same response.
    this.handledResultsDisposable = Observables.combineLatest(Observable.just(response), rxFooterState)
      .subscribeOn(schedulersProvider.computationScheduler)
      .doOnSubscribe {
        if (showInitialLoader) {
          resultItems.postValue(
            listOf(
              SponsorLoadingVO(
                sponsorLogo = sponsorLogoProvider.nextLogo,
                appVariant = appMetaInfo.appVariant,
                favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
              )
            )
          )
        }
      }
      .map { (response, footerState) ->
        val footerVO =
          if (footerState is FooterState.Enabled) footerState.toVoWithTopDivider() else emptyList()
        // Filters the response with filterState and the current time from clock.
        val results = Results.filteredResultsFromResponse(
          response,
          filterState,
          clock.currentTimeMillis
        )
        val list = resultUtils.buildVOFromResults(results)

        // The footer is added only when there are results, so an empty list stays empty for the
        // check below.
        if (list.isEmpty()) emptyList() else list + footerVO
      }
      .observeOn(schedulersProvider.uiScheduler)
      .subscribe { list ->
        if (filterState.isEnabled(disciplines) && list.isEmpty())
          // An active filter with no matches shows a dedicated empty-filter item instead of a
          // blank list.
          resultItems.postValue(resultUtils.buildEmptyFilteredResultsVO())
        else
          resultItems.postValue(list)

        isFilterVisible.postValue(true)
      }
      .addTo(scopesProvider.onClearDisposables)
  }
}
