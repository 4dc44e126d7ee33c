/*
 * Loads the promo page content and turns it into the item list that the promo screen observes.
 * Each new locale value restarts a request. The request combines the footer state with content
 * fetched by a fixed alias, parses its "body" markup into entity view objects, and appends the
 * footer when it is enabled. A loading item is shown first. Failures, or content with no body,
 * become a single problem-state item. Spoiler toggles ask the markup provider to re-render, and
 * all subscriptions are tied to the view model's clear disposables.
 */
package com.meldalor.feature.promo.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.welmedor.markuprenderer.commons.ui.provider.IMarkupViewObjectProvider
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.feature.promo.impl.R
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.promo.api.ui.data.PromoPayload
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlin.UninitializedPropertyAccessException

/**
 * Footer members that are not overridden here are forwarded to footerVMDelegate through Kotlin
 * class delegation.
 */
class PromoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val contentRepository: IContentRepositoryRx,
    private val entitiesVoProvider: IMarkupViewObjectProvider,
    private val localeManager: ILocaleManager,
    private val footerVMDelegate: IFooterVMDelegate,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider),
    IPromoViewModel,
    IFooterVMDelegate by footerVMDelegate {

    /**
     * Construction fails if the saved state has no "payload" entry, or if that entry is null.
     */
    val payload = savedStateHandle.get<PromoPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${PromoPayload::class.java.canonicalName} missing")

    /**
     * The whole list is replaced on each update and never changed in place, so observers always
     * receive one complete screen state.
     */
    override val items = MutableLiveData<List<IViewObject>>()

    /**
     * Holds only the latest promo request, so a new request can cancel the one before it.
     */
    private var requestPromoDisposable: Disposable? = null

    init {
        setScreen(payload.screenName)
        // Because of distinctUntilChanged, each locale value that differs from the one before it,
        // the first value included, starts a new request. Repeated equal values do nothing.
        localeManager.rxLocale
            .distinctUntilChanged()
            .subscribe {
                requestPromo()
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Starts a new subscription. The subscription from an earlier call is disposed first.
     */
    override fun retry() {
        requestPromo()
    }

    /**
     * Re-renders the already parsed markup with the spoiler flipped. It uses the current footer
     * state once, and switchMapSingle drops a result that is still pending.
     */
    override fun toggleSpoiler(spoilerID: Int) {
        // Empty output stays empty, so the footer never appears alone. With three entities and an
        // enabled footer, the list becomes those three items followed by the footer view objects.
        rxFooterState
            .take(1)
            .switchMapSingle { footerState ->
                Single
                    .fromCallable { entitiesVoProvider.toggleSpoiler(spoilerID) }
                    .map { items ->
                        when {
                            items.isEmpty() -> items
                            footerState is FooterState.Enabled -> items + footerState.toVoWithTopDivider()
                            footerState is FooterState.Disabled -> items
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
            }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(
                items::setValue,
                { throwable ->
                    Timber.e(throwable)
                    // Any failure replaces the list with a single problem state built from the
                    // exception.
                    renderException(throwable)
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The request stays subscribed to the footer state. Each footer emission fetches the content
     * again, and switchMapSingle drops a fetch that is still pending.
     */
    private fun requestPromo() {
        // Disposing first keeps two request streams from writing to items at the same time.
        requestPromoDisposable?.dispose()
        // The disposable is also added to the clear bag, so it ends when the view model is cleared
        // even if no new request replaces it.
        requestPromoDisposable = rxFooterState
            .switchMapSingle { footerState ->
                contentRepository.getActualContentByAlias(
                    "Content.UserPage",
                    "promo",
                    "0"
                ).map { contentInstance ->
                    when (contentInstance) {
                        is FallibleInstance.Success -> {
                            // If there is no content instance, promoBody ends up null and the
                            // empty-promo state is shown. "<br>" tags are removed before the
                            // markup is parsed.
                            val content = contentInstance.instance.toNullable()
                            // A missing "body" key throws and ends up in the error handler
                            val promoBody = content
                                ?.values
                                ?.getValue("body")
                                ?.toString()
                                ?.replace("<br>", "")
                            // Content that is missing is treated as an empty promo with its own
                            // title and description, not as an error.
                            if (promoBody == null) {
                                listOf(
                                    ProblemStateVO(
                                        IStringVO.Resource(R.string.promo_empty_title),
                                        IStringVO.Resource(R.string.promo_empty_description)
                                    )
                                )
                            } else {
                                val items = entitiesVoProvider.updateMarkupContent(promoBody, mutableSetOf())
                                // Same footer rule as toggleSpoiler: the footer is appended only
                                // after non-empty markup, and only when the footer is enabled.
                                when {
                                    items.isEmpty() -> items
                                    footerState is FooterState.Enabled -> items + footerState.toVoWithTopDivider()
                                    footerState is FooterState.Disabled -> items
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                        is FallibleInstance.Error -> listOf(contentInstance.errorData.toProblemStateVO())
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe {
                // This runs once per subscription. The loading item appears when a request starts,
                // but not on later footer-driven refetches, which replace the list directly.
                items.value = listOf(LoadingVO)
            }
            .subscribe(
                items::setValue,
                { throwable ->
                    Timber.e(throwable)
                    // An error ends this subscription. Footer changes then stop triggering reloads
                    // until retry or a locale change calls requestPromo again.
                    renderException(throwable)
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Any throwable is wrapped through ErrorData into one problem-state item. That item's retry
     * button in the list calls retry, which restarts the request.
     */
    private fun renderException(exception: Throwable) {
        items.value = listOf(
            ErrorData.fromException(exception).toProblemStateVO()
        )
    }

}
