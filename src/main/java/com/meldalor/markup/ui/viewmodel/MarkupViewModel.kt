/*
 * Parses the markup text carried in the saved-state payload into view objects and publishes them
 * through the `items` LiveData. The footer is appended when enabled. Until the first result
 * arrives, the list holds a single sponsor loading placeholder. Each parse is combined with
 * `rxFooterState` from the delegated footer view model, so footer changes re-emit the list.
 * `toggleSpoiler` swaps in a new stream through a shared `SerialDisposable`, which is cleared
 * together with the view model. Any stream error replaces the whole list with one problem state.
 */
package com.meldalor.markup.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.welmedor.markuprenderer.commons.ui.provider.IMarkupViewObjectProvider
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.markup.api.ui.data.MarkupPayload
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class MarkupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    sponsorLogoProvider: ISponsorLogoProvider,
    appMetaInfo: IAppMetaInfo,
    private val entitiesVoProvider: IMarkupViewObjectProvider,
    private val favouriteFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val footerVMDelegate: IFooterVMDelegate,
) : BaseViewModel(scopesProvider, schedulersProvider),
    IMarkupViewModel,
    IFooterVMDelegate by footerVMDelegate {

    /**
     * The payload must be stored under the key "payload"; if it is missing, the constructor throws
     * and no view model is created.
     */
    private val payload: MarkupPayload = savedStateHandle.get<MarkupPayload>("payload")
        ?: throw UninitializedPropertyAccessException(MarkupPayload::class.java.canonicalName + " missing")

    /**
     * Starts with one `SponsorLoadingVO`, and it stays until the first post arrives from the
     * scheduler thread.
     */
    override val items: MutableLiveData<List<IViewObject>> = MutableLiveData(
        listOf(
            SponsorLoadingVO(
                sponsorLogo = sponsorLogoProvider.nextLogo,
                appVariant = appMetaInfo.appVariant,
                favouriteTeamLoaderVO = favouriteFlagLoaderProvider.getNextFlagLoaderVO()
            )
        )
    )

    /**
     * Setting a new subscription disposes the previous one. The holder is registered for disposal
     * on clear, so at most one markup stream is live at a time.
     */
    private val markupDisposable = SerialDisposable().also { it.addTo(scopesProvider.onClearDisposables) }

    init {
        // The initial parse passes an empty expanded set, so every spoiler starts collapsed.
        setScreen(payload.screenName)

        // The argument of Observable.just is evaluated right here, so parsing runs on the
        // constructing thread, not on the io scheduler. Only the combine with rxFooterState runs
        // there. Until a toggle replaces this stream, every later footer state re-emits the same
        // parsed items.
        Observables.combineLatest(
            Observable.just(
                entitiesVoProvider.updateMarkupContent(
                    markupText = payload.content,
                    expandedSpoilerIds = mutableSetOf()
                )
            ),
            rxFooterState
        )
            .map { (items, footerState) ->
                if (items.isNotEmpty() && footerState !is FooterState.Disabled) {
                    // `Disabled` is excluded above, so only `Enabled` is expected here. Any other
                    // footer state throws inside `map` and ends in `renderException`. The initial
                    // list uses the top-divider footer.
                    val footerVO = when (footerState) {
                        is FooterState.Enabled -> footerState.toVoWithTopDivider()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The footer is appended last; for example, three parsed items with an enabled
                    // footer give four items. An empty parse stays empty whatever the footer
                    // state.
                    items + footerVO
                } else {
                    items
                }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(
                { newItems -> renderItems(newItems) },
                { e -> Timber.e(e); renderException(e) }
            ).let { markupDisposable.set(it) }
    }

    /**
     * `postValue` lets this run on the io or computation thread; several posts before the main
     * thread runs may deliver only the last list.
     */
    private fun renderItems(newItems: List<IViewObject>) {
        items.postValue(newItems)
    }

    /**
     * Replaces everything, including the footer, with one problem state that has no title and no
     * retry button. The description is resolved from the exception only when a `Context` is
     * supplied.
     */
    private fun renderException(exception: Throwable) {
        items.postValue(
            listOf(
                ProblemStateVO(
                    description = IStringVO.Callback { context: Context ->
                        ErrorData.fromException(exception).getUiDescription(context)
                    },
                    title = null, retryButtonEnabled = false
                )
            )
        )
    }

    override fun toggleSpoiler(spoilerID: Int) {
        // The toggled list is computed eagerly on the calling thread. Each call replaces the
        // previous subscription; the new one re-emits on footer changes until the next toggle or
        // until the view model is cleared.
        Observables.combineLatest(
            Observable.just(
                entitiesVoProvider.toggleSpoiler(spoilerID = spoilerID)
            ),
            rxFooterState
        )
            .map { (items, footerState) ->
                if (items.isNotEmpty() && footerState !is FooterState.Disabled) {
                    // Unlike the initial stream, the list after a toggle uses the footer variant
                    // with both top and bottom dividers.
                    val footerVO = when (footerState) {
                        is FooterState.Enabled -> footerState.toVoWithTopAndBottomDivider()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    items + footerVO
                } else {
                    items
                }
            }
            .subscribeOn(schedulersProvider.computationScheduler)
            .subscribe(
                { newItems -> renderItems(newItems) },
                { e -> Timber.e(e); renderException(e) }
            ).let { markupDisposable.set(it) }
    }
}
