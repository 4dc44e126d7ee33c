/*
 * Drives a help center search screen. Each query passed to search goes into a relay and is delayed
 * unless it was picked from recents. It is then combined with the latest settings, categories and
 * footer state to build the list posted to items. A second stream joins the same relay with an
 * in-progress flag to produce the search header state. The flag is raised when a non-empty query
 * starts waiting and cleared whenever a list is posted. Both subscriptions belong to the scope
 * provider's on-clear disposables.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.feature.helpcenter.commons.ui.viewstates.SearchHeaderState
import com.meldalor.feature.helpcenter.impl.data.HelpCenterSearchPayload
import com.meldalor.feature.helpcenter.impl.viewmodel.data.SearchRequest
import com.meldalor.feature.helpcenter.impl.viewmodel.data.SearchResult
import com.meldalor.feature.helpcenter.impl.viewmodel.util.HelpCenterSearchVMUtil
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.helpcenter.api.domain.cache.IHelpCenterCache
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.UninitializedPropertyAccessException

class HelpCenterSearchViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        repository: IHelpCenterRepository,
        cache: IHelpCenterCache,
        localeManager: ILocaleManager,
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        private val footerVMDelegate: IFooterVMDelegate
) : BaseHelpCenterViewModel(repository, cache, localeManager, scopesProvider, schedulersProvider),
        IHelpCenterSearchViewModel,
        IFooterVMDelegate by footerVMDelegate {

    override val items = MutableLiveData<List<IViewObject>>()

    override val openPostPayload: MutableLiveData<BaseScreenPayload> = SingleLiveEvent<BaseScreenPayload>()

    override val searchHeaderState = MutableLiveData(SearchHeaderState(false, false))

    /**
     * The relay is created with a default request, so its value is non-null when this unwraps it.
     */
    override val currentSearchText: String get() = rxSearchText.value!!.query

    /**
     * Read from the saved state under the key "payload"; if it is absent, construction fails with
     * UninitializedPropertyAccessException.
     */
    private val payload: HelpCenterSearchPayload = savedStateHandle.get<HelpCenterSearchPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${HelpCenterSearchPayload::class.java.canonicalName} missing")

    /**
     * Starts empty and not recent, so the header first reports no text and currentSearchText
     * returns an empty string.
     */
    private val rxSearchText = BehaviorRelay.createDefault(SearchRequest("", false))

    private val rxInProgress = BehaviorRelay.createDefault(false)

    init {
        setScreen(payload.screenName)

        // Header text presence means a non-empty query, paired with whatever in-progress flag was
        // emitted last.
        Observable.combineLatest(
            rxInProgress, rxSearchText,
            { inProgress: Boolean, request: SearchRequest ->
                SearchHeaderState(request.query.isNotEmpty(), inProgress)
            }
        ).subscribeTo(searchHeaderState)

        // switchMap drops a pending timer when a newer request arrives, so typing "ab" then "abc"
        // within 500 ms searches only "abc", 500 ms after that change, while an empty query passes
        // straight through.
        rxSearchText
                .switchMap { request ->
                    when {
                        request.query.isNotEmpty() -> {
                            // Raised before the timer starts, so the header shows progress during
                            // the typing delay as well.
                            rxInProgress.accept(true)
                            // Typed queries are delayed, recent ones are searched at once
                            val interval = if (request.isRecent) 0L else 500L
                            Observable.timer(interval, TimeUnit.MILLISECONDS).map { request }
                        }
                        else -> Observable.just(request)
                    }
                }
                .startWith(SearchRequest("", false))
                .observeOn(schedulersProvider.ioScheduler)
                .switchMap { request ->
                    Observables.combineLatest(
                            rxSettings,
                            rxCategories,
                            rxFooterState
                    ).flatMap<SearchResult> { (settings, categories, footerState) ->
                        when {
                            // A search is built only when both resources are Success. Loading on
                            // either side takes priority over Error or Failure, Error is checked
                            // before Failure, and settings is checked before categories. Any other
                            // pairing throws, and onErrorReturn turns that or any upstream error
                            // into one problem-state item, after which the chain completes.
                            settings is Resource.Success<*> && categories is Resource.Success<*> -> {
                                HelpCenterSearchVMUtil.createSearchStream(
                                        settings.data as HelpCenterSettings,
                                        categories.data as List<HelpCenterCategory>,
                                        repository,
                                        request,
                                        footerState
                                )
                            }
                            // While either input is loading, a single loading item is shown as an
                            // uncompleted result.
                            settings is Resource.Loading<*> || categories is Resource.Loading<*> -> {
                                SearchResult.QueryUncompleted(listOf(LoadingVO)).toObservable()
                            }
                            settings is Resource.Error<*> -> {
                                HelpCenterSearchVMUtil.mapError(settings).toObservable()
                            }
                            categories is Resource.Error<*> -> {
                                HelpCenterSearchVMUtil.mapError(categories).toObservable()
                            }
                            settings is Resource.Failure<*> -> {
                                HelpCenterSearchVMUtil.mapFailure(settings).toObservable()
                            }
                            categories is Resource.Failure<*> -> {
                                HelpCenterSearchVMUtil.mapFailure(categories).toObservable()
                            }
                            else -> throw IllegalArgumentException(
                                    "Unsupported state: " +
                                            "settings is ${settings::class.java.canonicalName}, " +
                                            "categories is ${categories::class.java.canonicalName}"
                            )
                        }
                    }
                }
                .switchMap { Observable.just(it.items) }
                .onErrorReturn { error ->
                    listOf(ErrorData.fromException(error).toProblemStateVO())
                }
                .subscribe { result ->
                    rxInProgress.accept(false)
                    // This runs off the main thread after observeOn(io), hence postValue. Every
                    // posted list, including the loading placeholder and an error state, clears
                    // the in-progress flag.
                    items.postValue(result)
                }
                .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * isSelected becomes the request's recent flag, which decides whether the 500 ms delay
     * applies.
     */
    override fun search(query: String, isSelected: Boolean) {
        rxSearchText.accept(SearchRequest(query, isSelected))
    }

    override fun openPost(id: String) {
        // No action on this screen
    }

    /**
     * Wraps a value, here a SearchResult, into a one-item Observable so each flatMap branch
     * returns the same type.
     */
    private fun <A> A.toObservable(): Observable<A> = Observable.just(this)
}
