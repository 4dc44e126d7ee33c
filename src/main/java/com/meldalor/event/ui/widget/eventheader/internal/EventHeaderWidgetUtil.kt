/*
 * Fills Epoxy recycler views with models for event tabs, submarket anchors and translations, and
 * reads the first fully visible translation model to tell the header what is showing. Each refresh
 * method rebuilds the whole model list through withModels. Tab and submarket scroll requests are
 * handed to doOnNextBuild rather than applied at once. refreshTranslations passes all of its
 * inputs to a closure object. invalidateTranslationToggle reads only the current layout, and sends
 * a visibility event and then an item event, or nothing when no item is fully visible.
 */
package com.meldalor.event.ui.widget.eventheader.internal

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.domain.event.InternalEventHeaderUiEvent
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.domain.model.translationagent.TranslationType
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.meldalor.event.ui.holder.eventheader.EventLoadingEpoxyModel
import com.meldalor.event.ui.holder.eventheader.EventMatchCenterEpoxyModel
import com.meldalor.event.ui.holder.eventheader.HlsTranslationFinishedEpoxyModel
import com.meldalor.event.ui.holder.eventheader.HlsTranslationWithMetaInfoEpoxyModel
import com.meldalor.event.ui.holder.eventheader.TranslationAuthorizationRequirementEpoxyModel
import com.meldalor.event.ui.holder.eventheader.TranslationErrorEpoxyModel
import com.meldalor.event.ui.holder.eventheader.TranslationFailureEpoxyModel
import com.meldalor.event.ui.holder.eventheader.WebTranslationEpoxyModel
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO
import com.meldalor.event.ui.holder.eventquote.EventSubmarketAnchorWidget_
import com.meldalor.event.ui.holder.eventquote.EventTabEpoxyModel_
import com.meldalor.event.ui.model.EventSubmarketsState
import com.meldalor.event.ui.view.IOrdinateDeltaScrollListener
import com.meldalor.event.ui.vo.EventHeaderState
import com.meldalor.event.ui.vo.EventTabsState

/**
 * [EventHeaderWidgetUtil] provides methods which are hard coupled with [RecyclerView] and [LinearLayoutManager].
 */
internal object EventHeaderWidgetUtil {

    fun refreshTabs(
        recyclerView: EpoxyRecyclerView,
        state: EventTabsState.Data,
        onTabClickCallback: (EventIncomingUiEvent.OnTabSelected) -> Unit
    ) {
        // Every call replaces all tab models; tabItem.id gives Epoxy stable ids, so it can diff
        // against the previous build instead of rebinding every tab.
        recyclerView.withModels {
            state.items.forEach { tabItem ->
                EventTabEpoxyModel_()
                    .id(tabItem.id)
                    .viewObject(tabItem)
                    .onClickListener(onTabClickCallback)
                    .addTo(this)
            }

            // A null tabScrollRequest leaves the position alone. scrollToPosition jumps without
            // animation, unlike the submarket strip.
            state.tabScrollRequest?.let { openTabByTypeRequest ->
                doOnNextBuild {
                    recyclerView.layoutManager
                        ?.scrollToPosition(openTabByTypeRequest.tabIndex)
                }
            }
        }
    }

    fun refreshSubmarkets(
        recyclerView: EpoxyRecyclerView,
        state: EventSubmarketsState.Data,
        onClickCallback: (EventSubmarketAnchorVO) -> Unit
    ) {
        recyclerView.withModels {
            state.items.forEach { model ->
                EventSubmarketAnchorWidget_()
                    .id(model.id)
                    .viewObject(model)
                    .onItemClickListener(onClickCallback)
                    .addTo(this)
            }
            // The scroll only happens with a LinearLayoutManager; any other manager, or none,
            // skips it silently.
            state.scrollToPosition?.let { scrollPosition ->
                doOnNextBuild {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(
                        object : LinearSmoothScroller(recyclerView.context) {
                            // The result is milliseconds per pixel: at 480 dpi, 60 / 480 = 0.125
                            // ms, so 800 px takes about 100 ms. That is slower than
                            // LinearSmoothScroller's default of 25f / densityDpi.
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
                                60f / displayMetrics.densityDpi
                        }.apply {
                            // targetPosition is set inside apply, before the scroller reaches
                            // startSmoothScroll, because the scroller needs a target when it
                            // starts.
                            targetPosition = scrollPosition
                        }
                    )
                }
            }
        }
    }

    fun refreshTranslations(
        recyclerView: EpoxyRecyclerView,
        state: EventHeaderState,
        clock: IClock,
        onWidgetBindListener: (IOrdinateDeltaScrollListener) -> Unit,
        onSignInClickListener: () -> Unit,
        onTranslationReloadClickListener: () -> Unit,
        onModelBuildFinishedListener: () -> Unit,
        onOpenPipClickListener: () -> Unit,
        onOpenFullscreenListener: () -> Unit
    ) {
        // All listeners, the clock and the view itself go into one closure object, which serves as
        // the model-building function for this build.
        recyclerView.withModels(
            EventHeaderWidgetUtilRefreshTranslationsClosure(
                state = state,
                clock = clock,
                onWidgetBindListener = onWidgetBindListener,
                onOpenFullscreenListener = onOpenFullscreenListener,
                onOpenPipClickListener = onOpenPipClickListener,
                onTranslationReloadClickListener = onTranslationReloadClickListener,
                onSignInClickListener = onSignInClickListener,
                onModelBuildFinishedListener = onModelBuildFinishedListener,
                recyclerView = recyclerView
            )
        )
    }

    fun invalidateTranslationToggle(
        recyclerView: RecyclerView,
        headerUiEventListener: (InternalEventHeaderUiEvent) -> Unit
    ) {
        // Two cases become null here: a manager that is not a LinearLayoutManager, and NO_POSITION
        // (-1), which occurs when no item is fully visible, for example mid-scroll between two
        // pages.
        val firstCompletelyVisiblePosition = recyclerView.layoutManager
            ?.let { (it as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() }
            ?.takeIf { position -> position != RecyclerView.NO_POSITION }
        // Returning early sends no events, so listeners keep the last visibility and item they
        // received.
        if (firstCompletelyVisiblePosition == null) {
            return
        }

        val firstCompletelyVisibleEpoxyHolder = (recyclerView
            .findViewHolderForAdapterPosition(firstCompletelyVisiblePosition) as? EpoxyViewHolder)
        // The holder can be null when the position is not laid out yet. In that case nothing is
        // reported.
        if (firstCompletelyVisibleEpoxyHolder == null) {
            return
        }

        val model = firstCompletelyVisibleEpoxyHolder.model

        val translationIsPresent = model is HlsTranslationWithMetaInfoEpoxyModel
        // The HLS overlay counts as visible for a full HLS model, and also for a loading model
        // whose item is of type Hls, so it does not flicker while that stream loads. Every other
        // model sends false.
        when {
            translationIsPresent ->
                headerUiEventListener(InternalEventHeaderUiEvent.HlsTranslationVisibility(isVisible = true))

            (model is EventLoadingEpoxyModel) && (model.viewObject.translationItem.translationType is TranslationType.Hls) ->
                headerUiEventListener(InternalEventHeaderUiEvent.HlsTranslationVisibility(isVisible = true))

            else ->
                headerUiEventListener(InternalEventHeaderUiEvent.HlsTranslationVisibility(isVisible = false))
        }

        // translationIsPresent already tested this type, but a stored Boolean does not give a
        // smart cast, so this branch casts explicitly.
        @Suppress("KotlinConstantConditions")
        val currentItem: TranslationItem? = when {
            translationIsPresent ->
                (model as HlsTranslationWithMetaInfoEpoxyModel)
                    .viewObject
                    .translationItem

            model is WebTranslationEpoxyModel ->
                model.viewObject.translationItem

            model is EventMatchCenterEpoxyModel ->
                model.viewObject.translationItem

            model is EventLoadingEpoxyModel ->
                model.viewObject.translationItem

            model is HlsTranslationFinishedEpoxyModel ->
                model.viewObject.translationItem

            model is TranslationErrorEpoxyModel ->
                model.viewObject.translationItem

            model is TranslationFailureEpoxyModel ->
                model.viewObject.translationItem

            model is TranslationAuthorizationRequirementEpoxyModel ->
                model.viewObject.translationItem

            else -> null
        }

        // Sent after the visibility event on every call that gets this far, so listeners can
        // receive a null item for model types not listed above.
        headerUiEventListener(InternalEventHeaderUiEvent.TranslationItemChanged(currentItem))
    }
}
