/*
 * Renders one coupon entry as a list row and reports taps on it as CouponUIEvent values to the
 * injected consumer. bind stores the item and then fills the row in turn: discipline stripe and
 * icon, score, event and quote names, opacity, availability or pending-change state, debug text,
 * and click listeners. The event and quote names are built on a background thread and applied
 * later on the UI thread. onAttach uses the item stored by bind to start a clock ticker, and only
 * for LIVE items; onDetach disposes it, so bind must run before attach for the ticker to start.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.children

import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.visible
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.internal.adapter.view.DisciplineColorStripeWidget
import com.meldalor.coupon.ui.internal.util.CouponItemVoUiHelper
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.coupon.ui.widget.CouponItemQuoteWidget
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.sdk.line.model.LineType
import com.meldalor.top.ui.adapter.IViewCreator
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.rxClock

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * All taps on the row and its buttons are sent as events to uiEventsConsumer, and clock is the
 * source of the ticker started in onAttach.
 */
internal class CouponItemViewHolder(
    parent: ViewGroup,
    private val uiEventsConsumer: Consumer<CouponUIEvent>,
    private val clock: IClock
) : BaseCouponViewHolder<CouponWidgetItemVO.Item>(
    ViewCreator(parent)
) {
    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {
        /**
         * Passing false for attachToRoot leaves the view unattached, so parent only supplies the
         * context and layout params.
         */
        override fun createView(): View = LayoutInflater.from(parent.context).inflate(R.layout.vh_coupon_item, parent, false)
    }

    /**
     * Read once per holder, so a change to the flag later does not affect holders that already
     * exist.
     */
    private val isDebuggable = DebugConfig.showBetDebugInfo

    private val rootContainer = itemView.findViewById<View>(R.id.root_container)

    private val disciplineColorStripe = itemView.findViewById<DisciplineColorStripeWidget>(R.id.discipline_color_stripe)
    private val disciplineIconIv = itemView.findViewById<ImageView>(R.id.discipline_icon_iv)
    private val eventScoreTv = itemView.findViewById<TextView>(R.id.event_score_tv)
    private val eventTimeTv = itemView.findViewById<TextView>(R.id.event_time_tv)
    internal val eventNameTv = itemView.findViewById<TextView>(R.id.event_name_tv)
    private val quoteNameTitleTv = itemView.findViewById<TextView>(R.id.quote_name_title_tv)
    internal val quoteNameTv = itemView.findViewById<TextView>(R.id.quote_name_tv)
    private val quoteValueTitleTv = itemView.findViewById<TextView>(R.id.quote_value_title_tv)
    private val quoteValueTv = itemView.findViewById<CouponItemQuoteWidget>(R.id.quote_value_tv)
    private val acceptChangesBtn = itemView.findViewById<View>(R.id.accept_changes_btn)
    private val itemUnavailableTv = itemView.findViewById<TextView>(R.id.coupon_item_unavailable_tv)
    private val removeCouponItemBtn = itemView.findViewById<View>(R.id.remove_coupon_item_btn)
    private val debugInfoTv = itemView.findViewById<TextView>(R.id.coupon_item_debug_info_tv)

    /**
     * This block must stay below the debugInfoTv declaration, because Kotlin runs initializers in
     * order and the view would still be null above it.
     */
    init {
        if(isDebuggable && !debugInfoTv.isVisible) debugInfoTv.visible()
        else if(!isDebuggable && !debugInfoTv.isGone) debugInfoTv.gone()
    }

    /**
     * showDim checks only the direct children of itemView against this set, so a view listed here
     * is dimmed only when it is such a child.
     */
    private val dimmableOnSelectionViews = setOf(
        disciplineColorStripe,
        disciplineIconIv,
        eventScoreTv,
        eventTimeTv,
        eventNameTv,
        quoteNameTitleTv,
        quoteNameTv,
        quoteValueTitleTv,
        quoteValueTv,
        acceptChangesBtn,
        itemUnavailableTv,
        removeCouponItemBtn
    )

    /**
     * The stripe and both buttons are left out, so they keep full opacity when the bet cannot be
     * placed.
     */
    private val dimmableOnBetUnavailableViews = setOf(
        disciplineIconIv,
        eventScoreTv,
        eventTimeTv,
        eventNameTv,
        quoteNameTitleTv,
        quoteNameTv,
        quoteValueTitleTv,
        quoteValueTv
    )

    /**
     * These two views are hidden together whenever the item cannot be bet on.
     */
    private val quoteValueViews = listOf<View>(quoteValueTitleTv, quoteValueTv)

    private var clockDisposable: Disposable? = null
    /**
     * Used by onAttach, and as the identity check that discards stale async name results.
     */
    private var item: CouponItemVO? = null

    override fun bind(vo: CouponWidgetItemVO.Item, typefaceFactory: TypefaceFactory) {
        val item = vo.item
        // The item must be stored before showQuoteInfo runs, or that call's own result would fail
        // the identity check and be dropped.
        this.item = item
        showDiscipline(item)
        showScore(item)
        showQuoteInfo(item, typefaceFactory)
        showDim(item)
        showChanges(item)
        showDebugInfo(item)
        updateClickListeners(item)
    }

    override fun onAttach() {
        val item = this.item ?: return
        if (item.lineType != LineType.LIVE) return

        // Ticks are mapped to text on the computation scheduler, and the text is applied on the
        // main thread because views can only be changed there.
        clockDisposable = rxClock(clock, 200)
            .observeOn(Schedulers.computation())
            .map { createTimerString(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showTimerString(it) }
    }

    override fun onDetach() {
        clockDisposable?.dispose()
    }

    private fun showScore(item: CouponItemVO) {
        // Only a null score hides the view; an empty string keeps the view visible with no text.
        if (item.score == null) {
            if (!eventScoreTv.isGone) eventScoreTv.gone()
        } else {
            eventScoreTv.text = item.score
            if (!eventScoreTv.isVisible) eventScoreTv.visible()
        }
    }

    // Always empty, so the event time view stays hidden.
    private fun createTimerString(currentTimerMillis: Long): String {
        return ""
    }

    private fun showTimerString(timerString: String?) {
        if (timerString.isNullOrEmpty()) {
            if (!eventTimeTv.isGone) eventTimeTv.gone()
        } else {
            eventTimeTv.text = timerString
            if (!eventTimeTv.isVisible) eventTimeTv.visible()
        }
    }

    private fun showQuoteInfo(item: CouponItemVO, typefaceFactory: TypefaceFactory) {
        // Span building runs off the main thread, so the texts are set later, after bind returns.
        // A result is dropped once the holder has been bound to another item.
        doAsync {
            val eventNameString = CouponItemVoUiHelper.createEventNameString(
                context = itemView.context,
                info = item,
                oldParamColor = Color.BLACK,
                arrowColor = Color.BLACK,
                newParamColor = Color.BLACK,
                typefaceFactory = typefaceFactory
            )
            val quoteNameString = CouponItemVoUiHelper.createQuoteNameString(
                context = itemView.context,
                info = item,
                oldParamColor = Color.BLACK,
                arrowColor = Color.BLACK,
                newParamColor = Color.BLACK,
                typefaceFactory = typefaceFactory
            )
            uiThread {
                // Comparison is by reference, so even a content-equal item bound later makes this
                // older result get skipped.
                if (this@CouponItemViewHolder.item !== item) return@uiThread
                eventNameTv.text = eventNameString
                quoteNameTv.text = quoteNameString
            }
        }
    }

    private fun showDiscipline(item: CouponItemVO) {
        DisciplineUtils.lightColor(item.disciplineID).let {
            val context = itemView.context
            disciplineColorStripe.setColor(it.get(context))
        }
        // Loads the icon for the discipline, at size 36, into the image view.
        DisciplineUtils.icon(item.disciplineID, 36).into(disciplineIconIv)
    }

    private fun showChanges(item: CouponItemVO) = with(item) {
        quoteValueTv.showQuote(quote)

        // Branches are checked in priority order: an item that is both blocked and has its quote
        // removed shows the removed text, not the blocked one.
        when {
            (isEventFinished || isQuoteRemoved) -> {
                itemUnavailableTv.text = itemUnavailableTv.context.getString(R.string.coupon_item_removed)
                quoteValueViews.forEach { if (!it.isGone) it.gone() }
                if (!itemUnavailableTv.isVisible) itemUnavailableTv.visible()
                if (!acceptChangesBtn.isGone) acceptChangesBtn.gone()
            }

            isBlocked -> {
                itemUnavailableTv.text = itemUnavailableTv.context.getString(R.string.coupon_item_blocked)
                quoteValueViews.forEach { if (!it.isGone) it.gone() }
                if (!itemUnavailableTv.isVisible) itemUnavailableTv.visible()
                if (!acceptChangesBtn.isGone) acceptChangesBtn.gone()
            }

            (quote.unacceptedValue == null && param.unacceptedValue == null) -> {
                quoteValueViews.forEach { if (!it.isVisible) it.visible() }
                if (!itemUnavailableTv.isGone) itemUnavailableTv.gone()
                if (!acceptChangesBtn.isGone) acceptChangesBtn.gone()
            }

            else -> {
                quoteValueViews.forEach { if (!it.isVisible) it.visible() }
                if (!itemUnavailableTv.isGone) itemUnavailableTv.gone()

                // The button appears only when a change needs manual acceptance and that option is
                // not suppressed; otherwise the pending value is shown without it.
                if (hasChangesToBeAcceptedManually && !shouldSuppressManualAcceptOption) {
                    if (!acceptChangesBtn.isVisible) acceptChangesBtn.visible()
                } else {
                    if (!acceptChangesBtn.isGone) acceptChangesBtn.gone()
                }
            }
        }
    }

    private fun showDim(item: CouponItemVO) {
        val betUnavailable = item.isEventFinished || item.isQuoteRemoved || item.isBlocked
        // A null selection counts as selected, so such items are never dimmed for selection.
        val isSelected = item.isSelected ?: true

        // Assumes the inflated root is a ViewGroup; any other root type would throw a
        // ClassCastException here.
        val viewGroup = itemView as ViewGroup

        viewGroup.children
            .forEach { item ->
                when {
                    // Selection dimming wins over unavailability: in an unselected, blocked item
                    // the quote name gets 0.25, in a selected blocked item it gets 0.5, and the
                    // stripe gets 1 in the selected case.
                    !isSelected && dimmableOnSelectionViews.contains(item) -> item.alpha = 0.25f
                    betUnavailable && dimmableOnBetUnavailableViews.contains(item) -> item.alpha = 0.5f
                    else -> item.alpha = 1f
                }
            }
    }

    private fun updateClickListeners(item: CouponItemVO) = with(item) {
        val updater = CouponItemViewHolderUpdateClickListenersClosure
        // Copied into locals so the listeners send the values from this bind; each rebind replaces
        // all three listeners.
        val compositeQuoteID = item.compositeQuoteID
        val couponItemWhenDiffAccepted = item.couponItemWhenDiffAccepted

        // A tap on the row sends SelectCouponItem whatever the availability state is.
        rootContainer.setOnClickListener { uiEventsConsumer.accept(CouponUIEvent.SelectCouponItem(compositeQuoteID)) }
        // The accept button sends AcceptChanges with couponItemWhenDiffAccepted, and isSelected is
        // passed to the updater together with the listener.
        updater.invoke(
            acceptChangesBtn,
            isSelected,
            View.OnClickListener {
                uiEventsConsumer.accept(
                    CouponUIEvent.AcceptChanges(
                        couponItemWhenDiffAccepted
                    )
                )
            }
        )
        updater.invoke(removeCouponItemBtn, isSelected, View.OnClickListener { uiEventsConsumer.accept(CouponUIEvent.RemoveCouponItem((compositeQuoteID))) })
    }

    private fun showDebugInfo(item: CouponItemVO) {
        if (!isDebuggable) return
        // For eventId 5, quoteId 7 and quoteParam 1.5 this builds "ID=5/7, p=1.5, flexParam=…";
        // with no quoteParam only "ID=5/7" is shown.
        val text = StringBuilder().apply {
            this.append("ID=${item.compositeQuoteID.eventId}/${item.compositeQuoteID.quoteId}")
            item.compositeQuoteID.quoteParam?.let { quoteParam ->
                append(", ")
                append("p=$quoteParam, flexParam=${item.compositeQuoteID.flexParam}")
            }
        }
        debugInfoTv.text = text.toString()
    }
}
