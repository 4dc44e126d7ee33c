/*
 * Produces the news screen's top-level state. On construction it asks the repository for content
 * under every news page's content filter, turns what comes back into pages, and publishes Loading,
 * Loaded, Empty or Error. The subscription lasts until the scopes provider disposes it on clear.
 */
package com.meldalor.news.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.news.domain.NewsPage
import com.meldalor.news.domain.NewsState
import com.meldalor.news.domain.repository.INewsRepository
import io.reactivex.rxkotlin.addTo

class NewsViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val repository: INewsRepository
) : BaseViewModel(scopesProvider, schedulerProvider), INewsViewModel {

    /**
     * Starts as Loading, so observers see a loading state before the first result arrives.
     */
    override val state: MutableLiveData<NewsState> = MutableLiveData<NewsState>(NewsState.Loading)

    init {
        loadNews()
    }

    /**
     * Load all news pages and publish the result to [state]
     */
    override fun loadNews() {
        // Each call posts Loading again when the chain is subscribed. postValue is used because
        // the chain runs on the io scheduler.
        repository.loadAllNews(NewsPage.values().map { it.contentFilter })
            .doOnSubscribe { state.postValue(NewsState.Loading) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .map { filters ->
                filters.mapNotNull {
                    // Filters that match no page are dropped. If two filters come back and only
                    // one matches, the state becomes Loaded with one page; if none match, it
                    // becomes Empty.
                    NewsPage.newsPageByContentFilter(it)
                }
            }
            .subscribe({
                if (it.isNotEmpty()) {
                    state.postValue(NewsState.Loaded(it))
                } else {
                    state.postValue(NewsState.Empty)
                }
            }, { th ->
                state.postValue(NewsState.Error(StringVO.Callback { context ->
                    ErrorData
                        .fromException(th)
                        .getUiDescription(context)
                }))
            })
            .addTo(scopesProvider.onClearDisposables)
    }
}
