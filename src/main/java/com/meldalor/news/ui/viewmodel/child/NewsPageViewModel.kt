/*
 * Loads and exposes the list items for one news page. On construction it subscribes on the io
 * scheduler to repository content for the page's content filter. Each emission is turned into view
 * objects using the date format factory and the app's static and site URLs, and the list is posted
 * to newsItems. This continues until the scopes provider disposes the subscription on clear.
 */
package com.meldalor.news.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.news.domain.NewsPage
import com.meldalor.news.domain.repository.INewsRepository
import com.meldalor.news.ui.util.NewsUtils
import io.reactivex.rxkotlin.addTo

class NewsPageViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    repository: INewsRepository,
    page: NewsPage,
    private val dateFormatFactory: DateFormatFactory,
    private val appFeatures: AppFeatures
) : BaseViewModel(scopesProvider, schedulerProvider), INewsPageViewModel {

    /**
     * Holds no value until the first repository emission has been converted.
     */
    override val newsItems: MutableLiveData<List<IViewObject>> = MutableLiveData()

    init {
        repository.getContentByContentFilter(page.contentFilter)
            .subscribeOn(schedulersProvider.ioScheduler)
            .map { optionalContent ->
                NewsUtils.buildVOFromContent(
                    optionalContent.toNullable(),
                    dateFormatFactory,
                    appFeatures.staticUrl,
                    appFeatures.siteBaseUrl
                )
            }
            .subscribe {
                newsItems.postValue(it)
            }
            .addTo(scopesProvider.onClearDisposables)
    }
}
