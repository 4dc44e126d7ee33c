/*
 * Turns an event header state into Epoxy models. invoke walks state.items in order, picks a model
 * type for each view object by its runtime class, and gives that model an id, the view object and
 * whichever of the constructor's clock, colour and callbacks it accepts, then adds it to the
 * controller. After the items, it hands doOnNextBuild a block that reports the finished build and,
 * when state.scrollToPos is set, smooth-scrolls the recycler view's linear layout manager to that
 * position. Every dependency is a val fixed at construction, so an instance always renders the one
 * state it was built with.
 */
package com.meldalor.event.impl.ui.widget.eventheader.internal

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.ui.vo.EmptyVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener
import com.meldalor.core.impl.fon.ui.widget.EmptyWidget_
import com.meldalor.core.sportbook.api.event.StatisticsScrollCallback
import com.meldalor.core.sportbook.api.penalty.domain.PenaltyScrollCallback
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData
import com.meldalor.event.api.ui.state.EventHeaderState
import com.meldalor.event.commons.ui.vo.eventheader.BalanceErrorVO
import com.meldalor.event.commons.ui.vo.eventheader.BlockedTranslationWithMetaInfoVO
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamFinishedVO
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamVO
import com.meldalor.event.commons.ui.vo.eventheader.EventLoadingVO
import com.meldalor.event.commons.ui.vo.eventheader.EventMatchCenterVO
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamFinishedVO
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamVO
import com.meldalor.event.commons.ui.vo.eventheader.EventStatsVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationWithMetaInfoVO
import com.meldalor.event.commons.ui.vo.eventheader.TimeoutVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationAuthorizationRequirementVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationErrorVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationFailureVO
import com.meldalor.event.commons.ui.vo.eventheader.WebTranslationVO
import com.meldalor.event.impl.ui.holder.eventheader.BalanceErrorEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.BetRadarStatisticsEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.BetRadarStatisticsVO
import com.meldalor.event.impl.ui.holder.eventheader.BlockedTranslationWithMetaInfoModel_
import com.meldalor.event.impl.ui.holder.eventheader.EventFullTeamEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.EventFullTeamFinishedEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.EventLoadingEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.EventMatchCenterEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.EventSingleTeamEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.EventSingleTeamFinishedEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.EventStatsEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.HlsTranslationFinishedEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.HlsTranslationWithMetaInfoEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TimeoutEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TranslationAuthorizationRequirementEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TranslationErrorEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TranslationFailureEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.WebTranslationEpoxyModel_

/**
 * Implements Function1 so it can be passed wherever a model-building lambda taking an
 * EpoxyController is expected; it has no mutable fields of its own.
 */
internal class EventHeaderWidgetUtilRefreshTranslations1(
    private val state: EventHeaderState,
    private val penaltyWidgetBackgroundColor: IColorVO?,
    private val onPenaltyScrollCallback: PenaltyScrollCallback,
    private val clock: IClock,
    private val onWidgetBindListener: (listener: IOrdinateDeltaScrollListener) -> Unit,
    private val onPeriodClickListener: (data: PeriodStatsData) -> Unit,
    private val onStatisticsScrollCallback: StatisticsScrollCallback,
    private val onOpenFullscreenListener: () -> Unit,
    private val onOpenPipClickListener: () -> Unit,
    private val onMuteClickListener: (isMuted: Boolean) -> Unit,
    private val onStatsClickListener: () -> Unit,
    private val onEnableTranslationClickListener: () -> Unit,
    private val onFullscreenClosedMessageListener: () -> Unit,
    private val onTranslationReloadClickListener: () -> Unit,
    private val onSignInClickListener: () -> Unit,
    private val onOpenDepositClickListener: () -> Unit,
    private val onModelBuildFinishedListener: () -> Unit,
    private val recyclerView: EpoxyRecyclerView
) : Function1<EpoxyController, Unit> {
    /**
     * Model order follows state.items, so rows appear in the order the state lists them. An item
     * whose class matches no branch adds nothing, because the when has no else branch.
     */
    override fun invoke(controller: EpoxyController) {
        state.items.forEach {
            when (it) {
                is EventFullTeamVO -> {
                    // A constant string id like this one expects at most one item of this type per
                    // build, since Epoxy wants ids unique within a build. Keeping the same id
                    // across builds lets Epoxy diff the row as an update rather than remove and
                    // re-add it.
                    EventFullTeamEpoxyModel_()
                        .id("EventFullTeamVO")
                        .viewObject(it)
                        .penaltyWidgetBackgroundColor(penaltyWidgetBackgroundColor)
                        .onPenaltyScrollCallback(onPenaltyScrollCallback)
                        .clock(clock)
                        .onWidgetBind(onWidgetBindListener)
                        .addTo(controller)
                }
                is EventSingleTeamVO -> {
                    // Wired like the full-team branch but without the penalty colour and penalty
                    // scroll callback; the onWidgetBindListener, which receives an
                    // IOrdinateDeltaScrollListener, is passed through unchanged.
                    EventSingleTeamEpoxyModel_()
                        .id("EventSingleTeamVO")
                        .viewObject(it)
                        .clock(clock)
                        .onWidgetBind(onWidgetBindListener)
                        .addTo(controller)
                }
                is EventFullTeamFinishedVO -> {
                    // Finished matches get only an id and their view object, with no clock or
                    // callbacks wired.
                    EventFullTeamFinishedEpoxyModel_()
                        .id("EventFullTeamFinishedVO")
                        .viewObject(it)
                        .addTo(controller)
                }
                is EventSingleTeamFinishedVO -> {
                    EventSingleTeamFinishedEpoxyModel_()
                        .id("EventSingleTeamFinishedVO")
                        .viewObject(it)
                        .addTo(controller)
                }
                is EventStatsVO -> {
                    // The period-click listener is set through a plain setter inside also rather
                    // than through the builder chain. Inside also, it refers to the model, not to
                    // the view object.
                    EventStatsEpoxyModel_()
                        .id("EventStatsVO")
                        .viewObject(it)
                        .clock(clock)
                        .also { it.setOnPeriodClickListener(onPeriodClickListener) }
                        .addTo(controller)
                }
                is BetRadarStatisticsVO -> {
                    // Unlike the other branches, the id comes from the view object's own id field,
                    // so several statistics items can coexist as long as their ids differ.
                    BetRadarStatisticsEpoxyModel_()
                        .id(it.id)
                        .viewObject(it)
                        .onStatisticsScrollCallback(onStatisticsScrollCallback)
                        .addTo(controller)
                }
                is EventMatchCenterVO -> {
                    // Keyed by the hash of translationItem, as are the HLS, blocked and web
                    // branches below. When the translation item's hash changes, the id changes
                    // too, and Epoxy treats the row as a new model rather than an update.
                    EventMatchCenterEpoxyModel_()
                        .id(it.translationItem.hashCode())
                        .viewObject(it)
                        .addTo(controller)
                }
                is HlsTranslationWithMetaInfoVO -> {
                    // The HLS row gets the most wiring: fullscreen, picture-in-picture, mute
                    // (called with the new muted flag), period and stats callbacks, plus the
                    // clock.
                    HlsTranslationWithMetaInfoEpoxyModel_()
                        .id(it.translationItem.hashCode())
                        .viewObject(it)
                        .clock(clock)
                        .onOpenFullscreenListener(onOpenFullscreenListener)
                        .onOpenPipClickListener(onOpenPipClickListener)
                        .onMuteClickListener(onMuteClickListener)
                        .onPeriodClickListener(onPeriodClickListener)
                        .onStatsClickListener(onStatsClickListener)
                        .addTo(controller)
                }
                is BlockedTranslationWithMetaInfoVO -> {
                    BlockedTranslationWithMetaInfoModel_()
                        .id(it.translationItem.hashCode())
                        .viewObject(it)
                        .clock(clock)
                        .onEnableTranslationClickListener(onEnableTranslationClickListener)
                        .addTo(controller)
                }
                is WebTranslationVO -> {
                    WebTranslationEpoxyModel_()
                        .id(it.translationItem.hashCode())
                        .viewObject(it)
                        .onOpenFullscreenListener(onOpenFullscreenListener)
                        .onOpenPipClickListener(onOpenPipClickListener)
                        .onFullscreenClosedMessageListener(onFullscreenClosedMessageListener)
                        .addTo(controller)
                }
                is EventLoadingVO -> {
                    // The type-name prefix keeps this string id apart from the other constant ids,
                    // and the suffix follows the view object's hashCode; a hash of 42 gives the id
                    // "EventLoadingVO42".
                    EventLoadingEpoxyModel_()
                        .id("EventLoadingVO" + it.hashCode())
                        .viewObject(it)
                        .addTo(controller)
                }
                is HlsTranslationFinishedVO -> {
                    // From here to the end of the when, ids are the view object's own hashCode.
                    // Any change that alters the hash yields a new id, so the row is rebuilt
                    // rather than diffed.
                    HlsTranslationFinishedEpoxyModel_()
                        .id(it.hashCode())
                        .viewObject(it)
                        .addTo(controller)
                }
                is TranslationErrorVO -> {
                    TranslationErrorEpoxyModel_()
                        .id(it.hashCode())
                        .viewObject(it)
                        .addTo(controller)
                }
                is TranslationFailureVO -> {
                    // The failure row's action button is bound to the translation reload listener.
                    TranslationFailureEpoxyModel_()
                        .id(it.hashCode())
                        .viewObject(it)
                        .onActionClickListener(onTranslationReloadClickListener)
                        .addTo(controller)
                }
                is TranslationAuthorizationRequirementVO -> {
                    TranslationAuthorizationRequirementEpoxyModel_()
                        .id(it.hashCode())
                        .viewObject(it)
                        .onSignInClickListener(onSignInClickListener)
                        .addTo(controller)
                }
                is BalanceErrorVO -> {
                    BalanceErrorEpoxyModel_()
                        .id(it.hashCode())
                        .viewObject(it)
                        .onOpenDepositClickListener(onOpenDepositClickListener)
                        .addTo(controller)
                }
                is TimeoutVO -> {
                    TimeoutEpoxyModel_()
                        .id(it.hashCode())
                        .viewObject(it)
                        .addTo(controller)
                }
                is EmptyVO -> {
                    // The empty placeholder carries no view object, only a constant id.
                    EmptyWidget_().id("EmptyVO").addTo(controller)
                }
            }
        }

        // Registered only after every model has been added. The block calls the build-finished
        // listener first and starts the scroll afterwards, so the listener always runs before any
        // scrolling begins.
        controller.doOnNextBuild {
            onModelBuildFinishedListener()
            if (state.scrollToPos != null) {
                // A new scroller is created for each request and given its target before it is
                // started. If the layout manager is not a LinearLayoutManager, the as? cast yields
                // null and no scroll happens.
                val scroller = ScrollToPositionScroller(recyclerView.context).apply {
                    // The !! re-reads scrollToPos after the null check above; targetPosition is
                    // the adapter position to bring on screen.
                    targetPosition = state.scrollToPos!!
                }
                (recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(scroller)
            }
        }
    }
}

// Smooth scroller used to move the header list to the requested position.
private class ScrollToPositionScroller(context: Context) : LinearSmoothScroller(context)
