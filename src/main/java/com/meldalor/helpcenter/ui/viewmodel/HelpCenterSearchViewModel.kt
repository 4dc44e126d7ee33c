/*
 * Turns typed or picked search queries into a list of help-center view objects for the UI. Each
 * query passed to search() goes through rxSearchText. The view model delays typed queries and
 * then, on the IO scheduler, pairs them with the latest settings and categories resources. The
 * resulting items are posted to items. A second stream combines the query with rxInProgress to
 * drive searchHeaderState. Both streams are subscribed in init and disposed through
 * onClearDisposables.
 */
package com.meldalor.helpcenter.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.helpcenter.domain.cache.IHelpCenterCache
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.ui.data.HelpCenterSearchPayload
import com.meldalor.helpcenter.ui.viewmodel.data.SearchResult
import com.meldalor.helpcenter.ui.viewmodel.util.HelpCenterSearchVMUtil
import com.meldalor.helpcenter.ui.vo.SearchHeaderState
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.search.ui.viewmodel.internal.SearchRequest
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class HelpCenterSearchViewModel(
    payload: HelpCenterSearchPayload,
    repository: IHelpCenterRepository,
    cache: IHelpCenterCache,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseHelpCenterViewModel(
    repository,
    cache,
    scopesProvider,
    schedulersProvider
),
    IHelpCenterSearchViewModel {

    /**
     * A SingleLiveEvent, so each open-post payload goes to observers as a one-off event rather
     * than being replayed.
     */
    override val openPostPayload: MutableLiveData<BaseScreenPayload> = SingleLiveEvent()

    /**
     * Created with an empty default, so the relay holds a request before search() is ever called.
     */
    private val rxSearchText: BehaviorRelay<SearchRequest> =
        BehaviorRelay.createDefault(SearchRequest("", false))
    /**
     * Set true when a non-empty query starts its delay, and set false whenever a list of items is
     * posted.
     */
    private val rxInProgress = BehaviorRelay.createDefault(false)

    override val searchHeaderState: MutableLiveData<SearchHeaderState> = MutableLiveData(
        SearchHeaderState(false, false)
    )
    /**
     * The relay is created with a default and is only fed non-null requests, so value is not null
     * here.
     */
    override val currentSearchText: String get() = rxSearchText.value!!.query

    override val items = MutableLiveData<List<IViewObject>>()

    init {
        // Re-emits whenever either input changes; for example, query "abc" while a search is
        // running gives SearchHeaderState(true, true).
        Observables.combineLatest(rxInProgress, rxSearchText) { inProgress, search ->
            SearchHeaderState(search.query.isNotEmpty(), inProgress)
        }.subscribeTo(searchHeaderState)

        // switchMap drops a pending timer when a newer request arrives, so typing "ab" and then
        // "abc" within 500 ms searches only "abc".
        rxSearchText.switchMap { request ->
            if (request.query.isNotEmpty()) {
                // Side effect inside switchMap: the flag rises as soon as the request arrives,
                // before the delay ends.
                rxInProgress.accept(true)
                // Typed queries are delayed; recent ones are searched right away
                Observable.timer(if (request.isRecent) 0 else 500, TimeUnit.MILLISECONDS).map {
                    request
                }
            } else {
                // An empty query skips both the delay and the progress flag.
                request.toObservable()
            }
        }.startWith(SearchRequest("", false)).observeOn(schedulersProvider.ioScheduler)
            .switchMap { request ->
                Observables.combineLatest(rxSettings, rxCategories)
                    .flatMap { (settings, categories) ->
                        when {
                            // The branches are checked in order, so Loading on either side wins
                            // over an Error or Failure on the other side.
                            settings is Resource.Success && categories is Resource.Success -> HelpCenterSearchVMUtil.createSearchStream(
                                settings.data,
                                categories.data,
                                repository,
                                request
                            )
                            // Emitting this loading list also clears rxInProgress in the
                            // subscriber.
                            settings is Resource.Loading || categories is Resource.Loading -> SearchResult.QueryUncompleted(
                                listOf(LoadingVO)
                            ).toObservable()
                            // A settings problem is reported ahead of a categories problem, and
                            // Error is checked ahead of Failure.
                            settings is Resource.Error -> HelpCenterSearchVMUtil.mapError(settings)
                                .toObservable()
                            categories is Resource.Error -> HelpCenterSearchVMUtil.mapError(categories)
                                .toObservable()
                            settings is Resource.Failure -> HelpCenterSearchVMUtil.mapFailure(
                                settings
                            ).toObservable()
                            categories is Resource.Failure -> HelpCenterSearchVMUtil.mapFailure(
                                categories
                            ).toObservable()
                            else -> throw IllegalArgumentException(buildString {
                                append("Unsupported state: ")
                                append("settings is ")
                                append(settings.javaClass.canonicalName)
                                append(", categories is ")
                                append(categories.javaClass.canonicalName)
                            })
                        }
                    }.onErrorReturn {
                        // A failed search shows a problem-state item for this request only, so
                        // later search text is still processed.
                        SearchResult.QueryUncompleted(problemStateItems(it))
                    }
            }.switchMap {
                // switchMap again, so a newer result replaces the items of an older one that is
                // still emitting.
                it.items.toObservable()
            }.onErrorReturn {
                // Any other upstream exception turns into a single problem-state item, and the stream
                // completes, so later search text is no longer processed.
                problemStateItems(it)
            }.subscribe { newItems ->
                rxInProgress.accept(false)
                // The subscriber runs on the IO scheduler after observeOn, so postValue is used to
                // hand the list to the main thread.
                items.postValue(newItems)
            }.addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Wraps any value in a one-item Observable, for use inside the switchMap and flatMap branches.
     */
    private fun <T> T.toObservable(): Observable<T> =
        Observable.just(this)

    /**
     * Builds a single problem-state item whose text is read lazily from the error's UI
     * description.
     */
    private fun problemStateItems(error: Throwable): List<IViewObject> = listOf(
        ProblemStateVO(
            ImageVO.Attribute(R.attr.empty_state_binoculars),
            StringVO.Callback(ErrorData.fromException(error)::getUiDescription),
            true
        )
    )

    /**
     * Only queues the request; the init pipeline does the delay, the search and the posting.
     */
    override fun search(query: String, isSelected: Boolean) {
        rxSearchText.accept(SearchRequest(query, isSelected))
    }

    override fun openPost(id: String) {
    }

}
