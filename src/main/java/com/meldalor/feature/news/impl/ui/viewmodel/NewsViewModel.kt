/*
 * Loads the news pages for the news screen and publishes the result as a NewsState in LiveData.
 * init runs only once: it remembers an optional category to preselect, starts loadNews, and
 * reloads whenever the locale changes to a different value. loadNews asks the repository for the
 * content filters of every NewsPage on the io scheduler and maps the filters that come back to
 * pages. It then posts Loading followed by Loaded, Empty or Error. Its subscriptions are added to
 * the scope's clear-time disposables, and the mapper builds the empty and error views shown for
 * the problem states.
 */
package com.meldalor.feature.news.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.meldalor.feature.news.commons.domain.repository.INewsRepository
import com.meldalor.feature.news.impl.ui.data.NewsPage
import com.meldalor.feature.news.impl.ui.data.NewsState
import com.meldalor.feature.news.impl.ui.util.INewsMapper
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class NewsViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val repository: INewsRepository,
    private val newsMapper: INewsMapper,
    private val localeManger: ILocaleManager
) : BaseViewModel(scopesProvider, schedulerProvider),
    INewsViewModel {

    /**
     * Starts as Loading, so observers see a loading state even before init triggers the first
     * request.
     */
    override val state = MutableLiveData<NewsState>(NewsState.Loading)

    private var isInitialized: Boolean = false

    /**
     * Used only by the first successful non-empty load and then cleared, so locale-triggered
     * reloads do not select this category again.
     */
    private var preselectedCategory: String? = null

    /**
     * Only the first call stores the preselected category, loads and subscribes to the locale;
     * later calls do nothing.
     */
    override fun init(preselectedCategoty: String?) {
        if (!isInitialized) {
            isInitialized = true
            preselectedCategory = preselectedCategoty
            loadNews()
            // distinctUntilChanged drops repeats of the current locale; skip drops the current value
            // that rxLocale emits on subscribe, as loadNews above has already loaded for it.
            localeManger.rxLocale
                .distinctUntilChanged()
                .skip(1)
                .subscribe {
                    loadNews()
                }
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    override fun loadNews() {
        // The request covers the filter of every NewsPage value. Returned filters that match no
        // page are dropped by mapNotNull below.
        val filters: List<ContentFilter> = NewsPage.values().map { it.contentFilter }
        repository.loadAllNews(filters)
            .doOnSubscribe {
                // Loading is posted again on each reload, including reloads caused by a locale
                // change. postValue is used because this callback may run off the main thread.
                state.postValue(NewsState.Loading)
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .mapInstance { contentFilters ->
                contentFilters.mapNotNull { contentFilter ->
                    NewsPage.newsPageByContentFilter(contentFilter)
                }.asFallibleInstance()
            }
            .subscribe({ fallibleInstance ->
                if (fallibleInstance is FallibleInstance.Success) {
                    if (fallibleInstance.instance.isNotEmpty()) {
                        // The page is matched by category. For example, with pages of categories
                        // "a" and "b" and a preselected "b", the "b" page is chosen. If no page
                        // matches, or no category was given, the value is null and no page is
                        // preselected.
                        val pageByCategory =
                            fallibleInstance.instance.find { it.category == preselectedCategory }

                        state.postValue(NewsState.Loaded(fallibleInstance.instance, pageByCategory))
                        // Cleared only after a Loaded state has been posted, so an Empty or Error
                        // result keeps the category for the next attempt.
                        preselectedCategory = null
                    } else {
                        // Reached when none of the returned filters maps to a NewsPage, even if
                        // the repository returned filters.
                        state.postValue(NewsState.Empty)
                    }
                } else if (fallibleInstance is FallibleInstance.Error) {
                    // The error description is read through a callback when the message is shown,
                    // not when the error arrives.
                    state.postValue(
                        NewsState.Error(
                            IStringVO.Callback(fallibleInstance.errorData::getUiDescription)
                        )
                    )
                }
            }, { error ->
                Timber.e(error)
                // Exceptions that end the stream are converted to ErrorData, so the view sees the
                // same Error state as it does for a failed instance.
                val errorData = ErrorData.fromException(error)
                state.postValue(
                    NewsState.Error(IStringVO.Callback(errorData::getUiDescription))
                )
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Both problem-state builders are passed straight to the mapper.
     */
    override fun buildEmptyVOWithRetryButton(): ProblemStateVO =
        newsMapper.buildEmptyVOWithRetryButton()

    override fun buildErrorVO(message: IStringVO): ProblemStateVO =
        newsMapper.buildErrorVO(message)
}
