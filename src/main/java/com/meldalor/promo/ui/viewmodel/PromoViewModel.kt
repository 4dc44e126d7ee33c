/*
 * Loads the promo content through the content handle, converts its "body" markup into view objects
 * and publishes them as one list through items. When the body is missing, the response is not ok
 * or an error is thrown, the list holds a single retryable problem-state item instead. Loading
 * starts at construction and again on retry. Spoiler toggles re-render through the same markup
 * provider. Every subscription is added to the scopes provider's onClearDisposables.
 */
package com.meldalor.promo.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welmedor.markuprenderer.android.api.IMarkupViewObjectProvider
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.navigation.android.IRouter
import com.meldalor.sdk.ContentHandle
import com.meldalor.utils.isOk
import com.meldalor.web.ui.data.WebPayload
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

/**
 * Default [IPromoViewModel] implementation.
 */
class PromoViewModel(
    private val handle: ContentHandle,
    private val entitiesVoProvider: IMarkupViewObjectProvider,
    private val router: IRouter,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IPromoViewModel {

    /**
     * Declared as MutableLiveData so this class can assign value, while the interface exposes it
     * as read-only LiveData.
     */
    override val items: MutableLiveData<List<IViewObject>> = MutableLiveData()

    init {
        // Loading begins as soon as the view model is built, so the loading item is set before any
        // observer attaches; LiveData replays the latest list to it.
        requestPromo()
    }

    override fun retry() {
        requestPromo()
    }

    override fun toggleSpoiler(spoilerID: Int) {
        // The provider call runs on the computation scheduler and its result replaces the whole
        // list. It takes only an ID, so it works from the markup content already passed to
        // updateMarkupContent.
        Single.fromCallable { entitiesVoProvider.toggleSpoiler(spoilerID) }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(
                { viewObjects ->
                    items.value = viewObjects
                }, { exception ->
                    Timber.e(exception)
                    renderException(exception)
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onUrlClicked(url: String) {
        router.openScreen(WebPayload(url, "", null, false))
    }

    private fun requestPromo() {
        // Fetches the "promo" alias from "Content.UserPage" on the IO scheduler, then maps the
        // response on the computation scheduler.
        handle.getContentByAlias("Content.UserPage", "promo", null)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.computationScheduler)
            .map { response ->
                if (response.isOk) {
                    // The result is null when content, values or the key is absent, or when the
                    // value is not a String; all of these show the empty state.
                    val body = response.content?.values?.get("body") as? String
                    return@map if (body == null) {
                        listOf(
                            ProblemStateVO(
                                image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                                description = StringVO.Resource(R.string.promo_empty),
                                retryButtonEnabled = true
                            )
                        )
                    } else {
                        return@map entitiesVoProvider.updateMarkupContent(body, emptySet())
                    }
                } else {
                    // The error text is built inside a callback, so it is resolved with a Context
                    // only when the item is rendered.
                    return@map listOf(
                        ProblemStateVO(
                            image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                            description = StringVO.Callback { context ->
                                ErrorData.fromResponse(response).getUiDescription(context)
                            },
                            retryButtonEnabled = true
                        )
                    )
                }
            }
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe {
                // This runs on subscription, before any result arrives, so observers see a single
                // loading item until the mapped list or an error replaces it.
                items.value = listOf(LoadingVO)
            }
            .subscribe(
                { viewObjects ->
                    items.value = viewObjects
                }, { exception ->
                    Timber.e(exception)
                    renderException(exception)
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Both subscriptions send errors here, replacing the list with one retryable problem item
     * whose text comes from the exception.
     */
    private fun renderException(exception: Throwable) {
        items.value = listOf(
            ProblemStateVO(
                image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                description = StringVO.Callback { context ->
                    ErrorData.fromException(exception).getUiDescription(context)
                },
                retryButtonEnabled = true
            )
        )
    }
}
