/*
 * Builds the Epoxy model lists for an event header's tab strip, submarket anchors and translation
 * list, and reports which translation item is on screen. Each refresh function rebuilds a
 * RecyclerView's models from one state snapshot through withModels. When the state also asks for a
 * scroll, the scroll is queued with doOnNextBuild inside the same build block rather than run at
 * once. invalidateTranslationToggle reads the first completely visible holder and sends the
 * listener two events in fixed order: HLS visibility first, then the current translation item. The
 * smooth scroller classes in this package set how those scrolls align and how fast they move.
 */
package com.meldalor.event.impl.ui.widget.eventheader.internal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener
import com.meldalor.core.sportbook.api.event.StatisticsScrollCallback
import com.meldalor.core.sportbook.api.penalty.domain.PenaltyScrollCallback
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem
import com.meldalor.event.api.ui.state.EventHeaderState
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.holder.eventheader.BlockedTranslationWithMetaInfoModel
import com.meldalor.event.impl.ui.holder.eventheader.EventLoadingEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.EventMatchCenterEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.HlsTranslationFinishedEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.HlsTranslationWithMetaInfoEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.TranslationAuthorizationRequirementEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.TranslationErrorEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.TranslationFailureEpoxyModel
import com.meldalor.event.impl.ui.holder.eventheader.WebTranslationEpoxyModel
import com.meldalor.event.impl.ui.holder.eventquote.EventSubmarketAnchorWidget_
import com.meldalor.event.impl.ui.holder.eventquote.EventTabEpoxyModel_
import com.meldalor.event.impl.ui.model.EventSubmarketsState
import com.meldalor.event.impl.ui.model.EventTabsState
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO

/**
 * The value -1 equals LinearSmoothScroller.SNAP_TO_START, so TranslationsSmoothScroller lines the
 * target item's top up with the list's top edge.
 */
internal const val TARGET_SNAP_TO_START_MAX_DECELERATION = -1

/**
 * Holds no fields, so every call works only on the RecyclerView, state and callbacks passed in.
 */
object EventHeaderWidgetUtil {

    /**
     * Tab models are keyed by tabState.id, so Epoxy diffs tabs by id and not by position; each
     * call replaces the whole tab list.
     */
    fun refreshTabs(
        recyclerView: EpoxyRecyclerView,
        state: EventTabsState.Data,
        onTabClickCallback: (EventIncomingUiEvent.OnTabSelected) -> Unit,
    ) {

        // A local extension on a nullable LayoutManager, so a list without a layout manager skips
        // the scroll. In the else branch, this?.scrollToPosition(itemIndex) calls the member
        // one-argument method, not this two-argument function, so it does not recurse.
        fun RecyclerView.LayoutManager?.scrollToPosition(smoothScroll: Boolean, itemIndex: Int) {
            when {
                smoothScroll -> TabsSmoothScroller(
                    context = recyclerView.context,
                ).apply {
                    targetPosition = itemIndex
                }.also {
                    this?.startSmoothScroll(it)
                }
                else -> this?.scrollToPosition(itemIndex)
            }
        }

        recyclerView.withModels {
            state.items.forEach { tabState ->
                EventTabEpoxyModel_()
                    .id(tabState.id)
                    .viewObject(tabState)
                    .onClickListener(onTabClickCallback)
                    .addTo(this)
            }
            // With no scroll request, only the models are rebuilt. For example, tabIndex 3 with
            // smoothScroll true starts a TabsSmoothScroller aimed at position 3, and smoothScroll
            // false jumps straight to 3.
            state.tabScrollRequest?.let { scrollRequest ->
                doOnNextBuild {
                    recyclerView.layoutManager.scrollToPosition(
                        smoothScroll = scrollRequest.smoothScroll,
                        itemIndex = scrollRequest.tabIndex,
                    )
                }
            }
        }
    }

    /**
     * Does nothing at all, and sends neither event, unless the layout manager is a
     * LinearLayoutManager and a completely visible item is bound to an EpoxyViewHolder.
     */
    fun invalidateTranslationToggle(
        recyclerView: RecyclerView,
        headerUiEventListener: (InternalEventHeaderUiEvent) -> Unit,
    ) {
        // findFirstCompletelyVisibleItemPosition returns NO_POSITION when no item fits fully, for
        // example while two pages are half shown. That case becomes null here.
        val firstVisiblePosition = (recyclerView.layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
        // This can be null when the position has no bound holder yet, and then both events are
        // skipped.
        val holder = firstVisiblePosition?.let { recyclerView.findViewHolderForAdapterPosition(it) }
        (holder as? EpoxyViewHolder)?.let {
            val model = it.model
            var translationVOItem: VisualTranslationItem? = null
            // Computed once and used by both when blocks below, because a Boolean does not carry a
            // smart cast into the second block.
            val isHlsTranslationActive = model is HlsTranslationWithMetaInfoEpoxyModel
            when {
                isHlsTranslationActive -> {
                    headerUiEventListener(
                        InternalEventHeaderUiEvent.HlsTranslationVisibility(true)
                    )
                }
                // A loading model counts as HLS only when the translation it is loading has the
                // Hls type. Any other type reports false.
                model is EventLoadingEpoxyModel -> {
                    if (model.viewObject.translationItem.translationType is TranslationType.Hls) {
                        headerUiEventListener(
                            InternalEventHeaderUiEvent.HlsTranslationVisibility(true)
                        )
                    } else {
                        headerUiEventListener(
                            InternalEventHeaderUiEvent.HlsTranslationVisibility(false)
                        )
                    }
                }
                else -> {
                    headerUiEventListener(
                        InternalEventHeaderUiEvent.HlsTranslationVisibility(false)
                    )
                }
            }

            when {
                // An explicit cast is needed because isHlsTranslationActive is a plain Boolean,
                // and Kotlin does not smart-cast model through it.
                isHlsTranslationActive -> {
                    (model as HlsTranslationWithMetaInfoEpoxyModel).let {
                        translationVOItem = it.viewObject.translationItem
                    }
                }
                model is WebTranslationEpoxyModel -> {
                    translationVOItem = model.viewObject.translationItem
                }
                model is EventMatchCenterEpoxyModel -> {
                    translationVOItem = model.viewObject.translationItem
                }
                model is EventLoadingEpoxyModel -> {
                    translationVOItem = model.viewObject.translationItem
                }
                model is HlsTranslationFinishedEpoxyModel -> {
                    translationVOItem = model.viewObject.translationItem
                }
                model is TranslationErrorEpoxyModel -> {
                    translationVOItem = model.viewObject.translationItem
                }
                model is TranslationFailureEpoxyModel -> {
                    translationVOItem = model.viewObject.translationItem
                }
                model is TranslationAuthorizationRequirementEpoxyModel -> {
                    translationVOItem = model.viewObject.translationItem
                }
                model is BlockedTranslationWithMetaInfoModel -> {
                    translationVOItem = model.viewObject.translationItem
                }
            }
            // Always sent after the visibility event. It carries null when the model is none of
            // the types listed above.
            headerUiEventListener(
                InternalEventHeaderUiEvent.TranslationItemChanged(translationVOItem)
            )
        }
    }

    /**
     * Each anchor gets the id "submarkets_" plus its item id; an item with id 7 gets
     * "submarkets_7".
     */
    fun refreshSubmarkets(
        recyclerView: EpoxyRecyclerView,
        state: EventSubmarketsState.Data,
        onClickCallback: (EventSubmarketAnchorVO) -> Unit,
        eventIncomingUiEventCallback: (EventIncomingUiEvent) -> Unit,
    ) {
        recyclerView.withModels {
            state.items.forEach {
                EventSubmarketAnchorWidget_()
                    .id("submarkets_${it.id}")
                    .viewObject(it)
                    .onItemClickListener(onClickCallback)
                    .addTo(this)
            }

            // Scrolls only when scrollToPosition is non-null, and isSmoothScroll picks the branch.
            // For example, position 4 with isSmoothScroll true aims a SubmarketSmoothScroller at
            // 4.
            state.scrollToPosition?.let { scrollPos ->
                doOnNextBuild {
                    when {
                        state.isSmoothScroll -> {
                            // The smooth path needs a LinearLayoutManager; with any other layout
                            // manager the safe cast gives null and no scroll starts.
                            SubmarketSmoothScroller(
                                context = recyclerView.context,
                            ).apply {
                                targetPosition = scrollPos
                            }.let { scroller ->
                                (recyclerView.layoutManager as? LinearLayoutManager)
                                    ?.startSmoothScroll(scroller)
                            }
                        }
                        else -> {
                            recyclerView.layoutManager?.scrollToPosition(scrollPos)
                        }
                    }
                    // Sent from both branches, even when no scroll started because the layout
                    // manager was missing. For a smooth scroll, the scroll has only been started
                    // at this point, not finished.
                    eventIncomingUiEventCallback(EventIncomingUiEvent.OnSubmarketScrolled)
                }
            }
        }
    }

    /**
     * Adds nothing of its own; it hands all state and listeners to
     * EventHeaderWidgetUtilRefreshTranslations1 as the withModels build callback.
     */
    fun refreshTranslations(
        recyclerView: EpoxyRecyclerView,
        state: EventHeaderState,
        penaltyWidgetBackgroundColor: IColorVO?,
        clock: IClock,
        onWidgetBindListener: (IOrdinateDeltaScrollListener) -> Unit,
        onSignInClickListener: () -> Unit,
        onTranslationReloadClickListener: () -> Unit,
        onModelBuildFinishedListener: () -> Unit,
        onOpenPipClickListener: () -> Unit,
        onOpenFullscreenListener: () -> Unit,
        onFullscreenClosedMessageListener: () -> Unit,
        onEnableTranslationClickListener: () -> Unit,
        onMuteClickListener: (Boolean) -> Unit,
        onPeriodClickListener: (PeriodStatsData) -> Unit,
        onStatsClickListener: () -> Unit,
        onOpenDepositClickListener: () -> Unit,
        onPenaltyScrollCallback: PenaltyScrollCallback,
        onStatisticsScrollCallback: StatisticsScrollCallback,
    ) {
        // The arguments are positional and in a different order from this function's parameters.
        // Many are () -> Unit, so swapping two of them would still compile but would wire the
        // wrong click handler.
        recyclerView.withModels(
            EventHeaderWidgetUtilRefreshTranslations1(
                state,
                penaltyWidgetBackgroundColor,
                onPenaltyScrollCallback,
                clock,
                onWidgetBindListener,
                onPeriodClickListener,
                onStatisticsScrollCallback,
                onOpenFullscreenListener,
                onOpenPipClickListener,
                onMuteClickListener,
                onStatsClickListener,
                onEnableTranslationClickListener,
                onFullscreenClosedMessageListener,
                onTranslationReloadClickListener,
                onSignInClickListener,
                onOpenDepositClickListener,
                onModelBuildFinishedListener,
                recyclerView,
            )
        )
    }
}
