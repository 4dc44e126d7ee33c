/*
 * Builds the item list for one news details screen and publishes it through detailsItems. A given
 * news item is rendered at once. An id is first loaded from the repository while a loading item is
 * shown, and an empty or error item replaces the list when there is no content or the load fails.
 * Rendering turns the markup body into view objects on the computation scheduler, and buildDetails
 * wraps them with a header and an optional footer. Spoiler toggles rerender the body through the
 * same provider, and every subscription is tied to onClearDisposables.
 */
package com.meldalor.news.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.welmedor.markuprenderer.android.api.IMarkupViewObjectProvider
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.news.domain.News
import com.meldalor.news.domain.NewsDetails
import com.meldalor.news.domain.repository.INewsRepository
import com.meldalor.news.ui.util.NewsUtils
import com.meldalor.news.ui.widget.NewsFooterVO
import com.meldalor.news.ui.widget.NewsHeaderVO

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

class NewsDetailsViewModel(
    private val newsDetails: NewsDetails,
    private val entitiesVoProvider: IMarkupViewObjectProvider,
    private val repository: INewsRepository,
    private val dateFormatFactory: DateFormatFactory,
    private val appFeatures: AppFeatures,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
) : BaseViewModel(scopesProvider, schedulerProvider), INewsDetailsViewModel {

    private val detailsItems = MutableLiveData<List<IViewObject>>()
    override fun getDetailsItems(): MutableLiveData<List<IViewObject>> = detailsItems

    /**
     * Set by showNewsDetails and read by buildDetails, so toggleSpoiler needs a news item to have
     * been shown first.
     */
    private lateinit var news: News

    init {
        // Loading starts as soon as the view model is constructed, and fetchNews can be called
        // again to rerun it.
        fetchNews()
    }

    override fun fetchNews() {
        when (val details = newsDetails) {
            is NewsDetails.ByNews -> showNewsDetails(details.news)
            is NewsDetails.ById -> loadNewsById(details.id)
        }
    }

    override fun toggleSpoiler(id: Int) {
        Single
            .fromCallable {
                buildDetails(entitiesVoProvider.toggleSpoiler(id))
            }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe {
                detailsItems.postValue(it)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun showNewsDetails(news: News) {
        // Stored before the Single runs because buildDetails reads it on the computation thread.
        this.news = news
        Single
            .fromCallable {
                buildDetails(
                    entitiesVoProvider.updateMarkupContent(
                        news.body.orEmpty(),
                        emptySet(),
                    )
                )
            }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { items ->
                detailsItems.postValue(items)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun loadNewsById(id: String) {
        // doOnSubscribe posts the loading item before the result arrives. With no observeOn, the
        // callbacks run off the main thread, which is why every update here uses postValue.
        repository
            .loadNewsById(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .doOnSubscribe { detailsItems.postValue(listOf(LoadingVO)) }
            .subscribe(
                { response ->
                    val content = response.content
                    if (content != null) {
                        showNewsDetails(
                            NewsUtils.buildNews(
                                id,
                                content,
                                dateFormatFactory,
                                appFeatures.staticUrl,
                                appFeatures.siteBaseUrl,
                            )
                        )
                    } else {
                        // A response without content shows the empty state instead of details.
                        detailsItems.postValue(NewsUtils.buildEmptyVOWithDivider())
                    }
                },
                { error ->
                    detailsItems.postValue(
                        NewsUtils.buildErrorVOWithDivider(StringVO.Callback { context ->
                            ErrorData.fromException(error).getUiDescription(context)
                        })
                    )
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Orders the list as header, then body, then a footer only when the news has a button. A
     * three-item body with a button gives five items, and without one gives four.
     */
    private fun buildDetails(body: List<IViewObject>): List<IViewObject> {
        return mutableListOf<IViewObject>().apply {
            add(NewsHeaderVO(news))
            addAll(body)
            news.button?.let { button -> add(NewsFooterVO(news.id, button)) }
        }
    }
}
