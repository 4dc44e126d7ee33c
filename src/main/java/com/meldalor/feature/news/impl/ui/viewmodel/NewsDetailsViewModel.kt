/*
 * Builds the scrollable content of a news details screen from a NewsDetailsPayload read out of
 * SavedStateHandle at construction. The payload either carries a ready News, which is rendered at
 * once, or an id that is first loaded through INewsRepository and mapped by INewsMapper. Rendering
 * combines the footer delegate's rxFooterState with markup view objects from
 * IMarkupViewObjectProvider, wraps them in header and optional button items, and posts the
 * finished list to detailsItems. The news field is shared state: showNewsDetails must set it
 * before buildDetails or toggleSpoiler run. Every subscription is added to onClearDisposables.
 */
package com.meldalor.feature.news.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.ext.ensureExhaustive
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.welmedor.markuprenderer.commons.ui.provider.IMarkupViewObjectProvider
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.feature.news.api.domain.News
import com.meldalor.feature.news.api.domain.NewsDetails
import com.meldalor.feature.news.api.ui.NewsDetailsPayload
import com.meldalor.feature.news.commons.domain.repository.INewsRepository
import com.meldalor.feature.news.commons.ui.vo.NewsFooterVO
import com.meldalor.feature.news.commons.ui.vo.NewsHeaderVO
import com.meldalor.feature.news.impl.ui.util.INewsMapper
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class NewsDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val entitiesVoProvider: IMarkupViewObjectProvider,
    private val repository: INewsRepository,
    private val footerVMDelegate: IFooterVMDelegate,
    private val newsMapper: INewsMapper,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulerProvider),
    INewsDetailsViewModel,
    IFooterVMDelegate by footerVMDelegate {

    /**
     * Construction fails with an exception when the saved state has no "payload" entry, so the
     * screen must always be opened with one.
     */
    private val payload: NewsDetailsPayload = savedStateHandle["payload"]
        ?: throw UninitializedPropertyAccessException("${NewsDetailsPayload::class.java.canonicalName} missing")

    /**
     * Each emission replaces the whole screen: a single LoadingVO while loading, an empty or error
     * item list, or the full details list.
     */
    override val detailsItems = MutableLiveData<List<IViewObject>>()

    /**
     * Only showNewsDetails assigns this, and buildDetails reads it, so building before a News is
     * shown throws.
     */
    private lateinit var news: News

    init {
        // In the ByNews case, fetchNews subscribes to the footer stream before setScreen is
        // called.
        fetchNews()
        setScreen(payload.screenName)
    }

    override fun fetchNews() {
        // Variants other than ByNews and ById post nothing, so detailsItems keeps no value.
        when (val newsDetails = payload.newsDetails) {
            is NewsDetails.ByNews -> {
                showNewsDetails(newsDetails.news)
            }
            is NewsDetails.ById -> {
                loadNewsById(newsDetails.id)
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun toggleSpoiler(id: Int) {
        // take(1) rebuilds the list once with the current footer state, unlike showNewsDetails,
        // which keeps following footer changes.
        rxFooterState
            .take(1)
            .switchMapSingle { footerState ->
                Single
                    .fromCallable { buildDetails(entitiesVoProvider.toggleSpoiler(id)) }
                    .map {
                        var items: List<IViewObject> = it

                        // The footer item is appended after everything buildDetails produced,
                        // including the optional news button; Disabled adds nothing.
                        if (items.isNotEmpty()) {
                            when (footerState) {
                                is FooterState.Enabled -> {
                                    items = items.plus(footerState.toVoWithTopAndBottomDivider())
                                }
                                is FooterState.Disabled -> {
                                }
                            }.ensureExhaustive()
                        }

                        items
                    }
            }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { detailsItems.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun showNewsDetails(news: News) {
        // Assigned before subscribing because buildDetails, which runs later on the computation
        // scheduler, reads this field.
        this.news = news

        // No take(1) here, so each new footer state rebuilds the whole list, and switchMapSingle
        // drops a build still pending when a newer state arrives.
        rxFooterState
            .switchMapSingle { footerState ->
                Single
                    .fromCallable {
                        // A null body is rendered as an empty markup string, and no spoiler ids
                        // are passed as expanded.
                        buildDetails(
                            entitiesVoProvider.updateMarkupContent(
                                markupText = news.body ?: "",
                                expandedSpoilerIds = mutableSetOf()
                            )
                        )
                    }
                    .map {
                        var items: List<IViewObject> = it

                        if (items.isNotEmpty()) {
                            when (footerState) {
                                is FooterState.Enabled -> {
                                    items = items.plus(footerState.toVoWithTopAndBottomDivider())
                                }
                                is FooterState.Disabled -> {
                                }
                            }.ensureExhaustive()
                        }

                        items
                    }
            }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { detailsItems.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun loadNewsById(id: String) {
        // There is no observeOn, so results arrive on the io scheduler, which is why every update
        // goes through postValue.
        repository
            .loadNewsById(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .doOnSubscribe {
                detailsItems.postValue(listOf(LoadingVO))
            }
            .subscribe(
                { result ->
                    when (result) {
                        is FallibleInstance.Success -> {
                            // A successful load with no content values shows the empty item with
                            // divider instead of a details page.
                            if (result.instance.content.values.isEmpty()) {
                                detailsItems.postValue(
                                    newsMapper.buildEmptyVOWithDivider()
                                )
                            } else {
                                showNewsDetails(
                                    newsMapper.buildNews(result.instance)
                                )
                            }
                        }
                        is FallibleInstance.Error -> {
                            // The message is wrapped in IStringVO.Callback pointing at
                            // getUiDescription, so the text is resolved when it is displayed, not
                            // here.
                            val errorData = result.errorData

                            detailsItems.postValue(
                                newsMapper.buildErrorVOWithDivider(
                                    message = IStringVO.Callback(errorData::getUiDescription)
                                )
                            )
                        }
                    }
                },
                { error ->
                    val errorData = ErrorData.fromException(error)

                    detailsItems.postValue(
                        newsMapper.buildErrorVOWithDivider(
                            message = IStringVO.Callback(errorData::getUiDescription)
                        )
                    )
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The list is ordered as header, body, then a NewsFooterVO only when news.button is non-null;
     * for example, three body items plus a button give five items, or six once an enabled footer
     * is appended.
     */
    private fun buildDetails(body: List<IViewObject>): List<IViewObject> {
        val items = mutableListOf<IViewObject>()

        items.add(
            NewsHeaderVO(news = news)
        )

        items.addAll(body)

        news.button?.let {
            items.add(
                NewsFooterVO(
                    id = news.id,
                    button = it
                )
            )
        }

        return items
    }
}
