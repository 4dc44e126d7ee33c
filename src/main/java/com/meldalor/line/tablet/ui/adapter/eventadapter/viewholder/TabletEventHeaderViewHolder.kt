/*
 * Renders one event header row in the tablet line list: title, score, comment, live timer or start
 * time, bet-history count, and video and match-center indicators. bind fills the parts that come
 * straight from the item, while onAttach subscribes to the event handler's misc stream so score,
 * comment and live timer follow updates on the main thread. Taps on the bet count and indicators
 * are forwarded as TabletLineUIEvent values to the uiEvent consumer. The live timer has its own
 * disposable, replaced on each misc emission and disposed in onDetach, apart from the base class's
 * disposables.
 */
package com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.TimerVO
import com.meldalor.line.tablet.ui.view.internal.TabletLineViewUtils
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO
import com.meldalor.line.tablet.ui.vo.TabletLineUIEvent
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.dto.EventMiscs
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.top.ui.adapter.IViewCreator
import com.meldalor.utils.rxClock

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TabletEventHeaderViewHolder(
    parent: ViewGroup,
    private val uiEvent: Consumer<TabletLineUIEvent>,
    private val clock: IClock,
    private val dateFormatFactory: DateFormatFactory,
) :
    BaseViewHolder<TabletLineItemVO.BaseEventItem.EventHeader>(ViewCreator(parent)) {

    private val teamTitle = itemView.findViewById<TextView>(R.id.teamTitle)
    private val eventScore = itemView.findViewById<TextView>(R.id.eventScore)
    private val eventComment = itemView.findViewById<TextView>(R.id.eventComment)
    private val metaEventTime = itemView.findViewById<TextView>(R.id.metaEventTime)
    private val metaBetCount = itemView.findViewById<TextView>(R.id.metaBetCount)
    private val metaDivider = itemView.findViewById<View>(R.id.metaDivider)
    private val metaVideoIndicator = itemView.findViewById<ImageView>(R.id.metaVideoIndicator)
    private val metaMatchCenterIndicator =
        itemView.findViewById<ImageView>(R.id.metaMatchCenterIndicator)

    /**
     * Holds the single clock subscription driving the live timer text; kept outside disposables so
     * each misc emission can replace it without touching the misc subscription itself.
     */
    private var timerDisposable: Disposable? = null

    override fun bind(vo: TabletLineItemVO.BaseEventItem.EventHeader, payload: List<Any>) {
        super.bind(vo, payload)
        teamTitle.text = vo.eventTitle.get(itemView.context)
        bindEventMetaInfo(vo.eventHandler)
        bindHistoryBet();
        bindEventBlock(vo.isBlocked)
        // When rebinding a holder that is already attached, the misc subscription still belongs to
        // the previous item's handler; detaching then attaching drops it and the old timer and
        // subscribes to the new vo's eventHandler.miscs.
        if (isAttached) {
            onDetach()
            onAttach()
        }
    }

    override fun onAttach() {
        super.onAttach()
        // bindMisc writes to views, so emissions are moved to the main thread before it runs.
        vo.eventHandler.miscs
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::bindMisc)
            .addTo(disposables)
    }

    private fun bindMisc(data: EventMiscs) {
        // A null score hides the score view, a non-null one is formatted and shown; the visibility
        // checks skip assignments that would not change anything.
        data.score
            ?.let {
                eventScore.text = TabletLineViewUtils.formatScore(it)
                if (!eventScore.isVisible)
                    eventScore.visibility = View.VISIBLE
            }
            ?: run {
                if (!eventScore.isGone)
                    eventScore.visibility = View.GONE
            }

        data.comment
            ?.let { comment ->
                val hasSucceed = comment.stripExternalUrl()
                // The comment is shown only when the stripped text is non-null and non-empty, so a
                // comment that strips down to an empty string hides the view just like a missing
                // one.
                if (!hasSucceed.isNullOrEmpty()) {
                    eventComment.text = comment.stripExternalUrl()
                    if (!eventComment.isVisible)
                        eventComment.visibility = View.VISIBLE
                } else {
                    if (!eventComment.isGone)
                        eventComment.visibility = View.GONE
                }
            }
            ?: run {
                if (!eventComment.isGone)
                    eventComment.visibility = View.GONE
            }
        // Only live lines get a ticking timer; for other lines metaEventTime is filled with the
        // start time in bindEventMetaInfo and left alone here.
        if (vo.eventHandler.event.lineType == LineType.LIVE) {
            // The previous ticker is disposed first so that only one clock subscription writes to
            // metaEventTime after repeated misc emissions.
            timerDisposable?.dispose()
            // If no timer can be built from the misc data, both the time and its divider are
            // hidden.
            TimerVO.fromEventMiscs(data)
                ?.let { timer ->
                    timerDisposable = rxClock(clock)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Each clock tick recomputes the text from the same timer with the
                            // current clock value.
                            metaEventTime.text = timer.formattedCurrentTimer(it)

                        }
                    if (!metaEventTime.isVisible)
                        metaEventTime.visibility = View.VISIBLE
                    if (!metaDivider.isVisible)
                        metaDivider.visibility = View.VISIBLE
                }
                ?: run {
                    if (!metaEventTime.isGone)
                        metaEventTime.visibility = View.GONE
                    if (!metaDivider.isGone)
                        metaDivider.visibility = View.GONE
                }


        }
    }

    private fun bindHistoryBet() {
        // A count of 0 hides the view and clears its listener so a recycled view cannot fire the
        // previous item's event; any other count, for example 3, shows "3" and a tap sends the
        // event name with the history event ids.
        when (vo.historyBetInfoVO.betCount) {
            0 -> {
                if (!metaBetCount.isGone)
                    metaBetCount.visibility = View.GONE
                metaBetCount.setOnClickListener(null)
            }
            else -> {
                metaBetCount.text = "${vo.historyBetInfoVO.betCount}"
                metaBetCount.setOnClickListener {
                    uiEvent.accept(
                        TabletLineUIEvent.OnEventCouponHistoryClicked(
                            vo.eventHandler.event.name,
                            vo.historyBetInfoVO.eventIds
                        )
                    )
                }
                if (!metaBetCount.isVisible)
                    metaBetCount.visibility = View.VISIBLE
            }
        }
    }
    /*
    * VR&MC possible only for live lines
    * */
    private fun bindEventMetaInfo(eventHandler: EventHandler) {
        // With neither stream nor web translation the video indicator is dimmed to 0.5 alpha and
        // disabled; with one available it is at full alpha but only enabled on live lines.
        if (!eventHandler.event.translationInfo.isStream && !eventHandler.event.translationInfo.isWeb) {
            metaVideoIndicator.alpha = 0.5f
            metaVideoIndicator.isEnabled = false
        } else {

            metaVideoIndicator.alpha = 1f
            if (eventHandler.event.lineType == LineType.LIVE) {
                metaVideoIndicator.setOnClickListener {
                    uiEvent.accept(
                        TabletLineUIEvent.OnTranslationClicked(
                            eventHandler.event.id,
                            eventHandler.event.sportKind,
                            isStream = true,
                            isMatchCenter = false,
                            translationInfo = eventHandler.event.translationInfo
                        )
                    )
                }
                metaVideoIndicator.isEnabled = true
            }
            else {
                metaVideoIndicator.isEnabled = false
            }

        }

        // The match-center indicator follows the same scheme: full alpha when match center is
        // available, clickable only on live lines, otherwise dimmed and disabled.
        if (eventHandler.event.translationInfo.isMatchCenter) {
            metaMatchCenterIndicator.alpha = 1f
            if (eventHandler.event.lineType == LineType.LIVE) {
                metaMatchCenterIndicator.setOnClickListener {
                    uiEvent.accept(
                        TabletLineUIEvent.OnTranslationClicked(
                            eventHandler.event.id,
                            eventHandler.event.sportKind,
                            isStream = false,
                            isMatchCenter = true,
                            translationInfo = eventHandler.event.translationInfo
                        )
                    )
                }
                metaMatchCenterIndicator.isEnabled = true
            }
            else {
                metaMatchCenterIndicator.isEnabled = false
            }
        } else {
            metaMatchCenterIndicator.alpha = 0.5f
            metaMatchCenterIndicator.isEnabled = false
        }

        // Non-live lines show the start time as a date-time without the year, and a null timestamp
        // hides the field; live lines leave metaEventTime to the timer in bindMisc.
        if (eventHandler.event.lineType != LineType.LIVE) {
            eventHandler.event.startTimestampMillis
                ?.let {
                    metaEventTime.text = dateFormatFactory.getDateTimeWithoutYearVerbal().format(it)
                    if (!metaEventTime.isVisible)
                        metaEventTime.visibility = View.VISIBLE
                }
                ?: run {
                    if (!metaEventTime.isGone)
                        metaEventTime.visibility = View.GONE
                }
        }
    }

    /**
     * The timer subscription is not in disposables, so it is disposed here explicitly to stop
     * ticking while the view is off screen.
     */
    override fun onDetach() {
        super.onDetach()
        timerDisposable?.dispose()
    }

    private fun bindEventBlock(isBlocked: Boolean) {
        // A blocked event keeps its title visible but draws it in a semitransparent colour.
        if (isBlocked)
            teamTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.semitransparent_black))
        else
            teamTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
    }

    class ViewCreator(val parent: ViewGroup) : IViewCreator {
        override fun createView(): View {
            // Passing parent with attachToRoot false gives the view its layout params from parent
            // without adding it, leaving the adapter to attach it.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_tablet_event_header_item, parent, false)
            return view
        }
    }
}
