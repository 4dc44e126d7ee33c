/*
 * Shows one news page's content with an optional footer appended. The page comes from saved state
 * under "payload". On construction the view-model sets the screen kind and then, for each footer
 * state emitted, rebuilds the items from the repository's prepared content for that page's filter
 * and posts them. switchMapSingle drops an unfinished rebuild when a newer footer state arrives.
 * Footer behaviour is delegated to footerVMDelegate.
 */
package com.meldalor.feature.news.impl.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.feature.news.commons.domain.repository.INewsRepository
import com.meldalor.feature.news.impl.ui.data.NewsPage
import com.meldalor.feature.news.impl.ui.util.INewsMapper
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

internal class NewsPageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    repository: INewsRepository,
    private val footerVMDelegate: IFooterVMDelegate,
    private val newsMapper: INewsMapper
) : BaseViewModel(scopesProvider, schedulerProvider), INewsPageViewModel,
    IFooterVMDelegate by footerVMDelegate {

    /**
     * Construction fails with UninitializedPropertyAccessException when the payload is missing.
     */
    private val page = savedStateHandle.get<NewsPage>("payload")
        ?: throw UninitializedPropertyAccessException("${NewsPage::class.java.canonicalName} missing")

    override val newsItems = MutableLiveData<List<IViewObject>>()

    init {
        setScreen(page.screenKind)

        // If a rebuild fails, onErrorReturn keeps the last posted list, or an empty one, so the
        // footer subscription keeps running.
        rxFooterState
            .switchMapSingle { footerState ->
                Single.fromCallable {
                    // fromCallable defers the repository read and mapping until each footer
                    // emission subscribes to it.
                    newsMapper.buildVOFromContent(
                        repository.getPreparedContentByFilter(page.contentFilter)
                    )
                }.map { items ->
                    // The footer is appended only below a non-empty list
                    if (items.isNotEmpty()) {
                        // For example, three items with an Enabled footer become four, with the
                        // footer last and a top divider. With a Disabled footer they stay three.
                        when (footerState) {
                            is FooterState.Disabled -> items
                            is FooterState.Enabled -> items + footerState.toVoWithTopDivider()
                        }
                    } else items
                }.onErrorReturn { newsItems.value.orEmpty() }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(
                newsItems::postValue
            )
            .addTo(scopesProvider.onClearDisposables)
    }
}
