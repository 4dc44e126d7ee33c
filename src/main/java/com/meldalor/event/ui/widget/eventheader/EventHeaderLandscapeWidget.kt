/*
 * Renders the landscape event header: a translation area, score, title, live timer,
 * picture-in-picture and close buttons, and an optional quotes row. A caller sets clock and
 * onUiEventListener, then passes an EventLandscapeState to acceptState on every change.
 * acceptState rebuilds the translation list with at most one Epoxy model and refreshes the meta
 * info and quotes. It then reports through onUiEventListener whether an HLS translation is shown
 * and which translation item is current. Clicks and reload requests go out through the same
 * listener. The running EventTimerHandler is the only state kept between calls: it is replaced on
 * each state and cancelled on detach.
 */
package com.meldalor.event.ui.widget.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.supportsPictureInPicture
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.timer.EventTimerHandler
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.domain.event.InternalEventHeaderUiEvent
import com.meldalor.event.domain.model.translationagent.TranslationType
import com.meldalor.event.ui.holder.eventheader.EventLoadingEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.EventLoadingVO
import com.meldalor.event.ui.holder.eventheader.EventMatchCenterVO
import com.meldalor.event.ui.holder.eventheader.HlsTranslationEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.HlsTranslationFinishedEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.ui.holder.eventheader.HlsTranslationVO
import com.meldalor.event.ui.holder.eventheader.TranslationAuthorizationRequirementVO
import com.meldalor.event.ui.holder.eventheader.TranslationErrorEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.TranslationErrorVO
import com.meldalor.event.ui.holder.eventheader.TranslationFailureEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.TranslationFailureVO
import com.meldalor.event.ui.holder.eventheader.WebTranslationEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.WebTranslationVO
import com.meldalor.event.ui.model.EventHeaderQuotesState
import com.meldalor.event.ui.model.EventLandscapeState
import com.meldalor.event.ui.model.EventTranslationMetaInfo
import com.meldalor.event.ui.widget.eventheader.internal.ControllerAnimationManager
import com.meldalor.line.ui.widget.quote.MultiTitleQuoteGroupWidget
import com.meldalor.line.ui.widget.quote.SingleTitleQuoteGroupWidget
import com.meldalor.core.commons.utils.QuoteUtils

class EventHeaderLandscapeWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The single outlet for every UI event raised here. It defaults to a no-op, so events fired
     * before it is assigned are dropped.
     */
    var onUiEventListener: (InternalEventHeaderUiEvent) -> Unit = {}
    /**
     * Must be assigned before the first acceptState, because setupMetaInfo reads it on every call
     * and reading an unset lateinit throws.
     */
    lateinit var clock: IClock

    private val translationRecycler: EpoxyRecyclerView
    /**
     * Drives showing and hiding of the controller overlay built from controller_container and
     * controller_background.
     */
    private val controllerManager: ControllerAnimationManager

    private val scoreTv: TextView
    private val titleTv: TextView
    private val timeTv: TextView
    private val commentTv: TextView
    private val pipBtn: View
    private val closeFullscreenBtn: View

    private val quotesContainer: View
    private val mainQuotesWidget: SingleTitleQuoteGroupWidget<QuoteVO>
    private val totalQuotesWidget: SingleTitleQuoteGroupWidget<QuoteVO>
    private val handQuotesWidget: MultiTitleQuoteGroupWidget<QuoteVO>
    /**
     * Timer for the current meta info, or null when no timer is shown. setupMetaInfo replaces it,
     * and onDetachedFromWindow cancels it so it stops writing into timeTv.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    init {
        // Attaches the inflated layout to this view, so the findViewById lookups below resolve
        // against its children.
        val view = LayoutInflater.from(context).inflate(R.layout.v_event_header_landscape_widget, this, true)

        translationRecycler = view.findViewById(R.id.translation_recycler)
        controllerManager = ControllerAnimationManager(
                view.findViewById<View>(R.id.controller_container),
                view.findViewById<View>(R.id.controller_background))

        scoreTv = view.findViewById(R.id.score)
        titleTv = view.findViewById(R.id.title)
        timeTv = view.findViewById(R.id.time)
        commentTv = view.findViewById(R.id.comment)
        pipBtn = view.findViewById(R.id.pip)
        closeFullscreenBtn = view.findViewById(R.id.close)

        quotesContainer = view.findViewById(R.id.quotes_container)
        mainQuotesWidget = view.findViewById(R.id.main_quotes)
        totalQuotesWidget = view.findViewById(R.id.total_quotes)
        handQuotesWidget = view.findViewById(R.id.hand_quotes)

        // Both small buttons get a larger touch area through increaseHitRect, with 16 dp converted
        // to pixels by dip.
        pipBtn.increaseHitRect(dip(16))
        closeFullscreenBtn.increaseHitRect(dip(16))

        pipBtn.setOnClickListener { onUiEventListener(InternalEventHeaderUiEvent.OnPiPModeClicked) }
        closeFullscreenBtn.setOnClickListener { onUiEventListener(InternalEventHeaderUiEvent.OnCloseFullscreenModeClicked) }
    }

    /**
     * Applies a full state snapshot. The HLS visibility and item-change events are sent only after
     * the list, meta info and quotes have been updated.
     */
    fun acceptState(state: EventLandscapeState) {
        // PiP is offered only when the device supports it and the stream is HLS. For example, a
        // web translation on a PiP-capable device hides the button.
        if (context.supportsPictureInPicture() && state.translationType is TranslationType.Hls) {
            if (!pipBtn.isVisible()) pipBtn.visibility = View.VISIBLE
        } else {
            if (!pipBtn.isGone()) pipBtn.visibility = View.GONE
        }

        val item = state.item
        val metaInfo = state.metaInfo
        // Clears the item animator before each rebuild, so swapping one translation model for
        // another is not animated.
        translationRecycler.itemAnimator = null

        setupMetaInfo(metaInfo, clock)

        // Each call replaces the list with at most one model chosen by the item's type.
        // EventMatchCenterVO, TranslationAuthorizationRequirementVO and unlisted types add
        // nothing, so the list ends up empty. HLS and web models are keyed by the translation
        // item's hash, so the same translation keeps its id across states.
        translationRecycler.withModels {
            when (item) {
                is HlsTranslationVO -> HlsTranslationEpoxyModel_()
                        .id(item.translationItem.hashCode())
                        .viewObject(item)
                        .resizeMode(2)
                        .addTo(this)
                is WebTranslationVO -> WebTranslationEpoxyModel_()
                        .id(item.translationItem.hashCode())
                        .viewObject(item)
                        .addTo(this)
                is EventLoadingVO -> EventLoadingEpoxyModel_()
                        .id("EventLoadingVO${item.hashCode()}")
                        .viewObject(item)
                        .addTo(this)
                is HlsTranslationFinishedVO -> HlsTranslationFinishedEpoxyModel_()
                        .id(item.hashCode())
                        .viewObject(item)
                        .addTo(this)
                is TranslationFailureVO -> TranslationFailureEpoxyModel_()
                        .id(item.hashCode())
                        .viewObject(item)
                        .onActionClickListener { reloadTranslationClickListener() }
                        .addTo(this)
                is TranslationErrorVO -> TranslationErrorEpoxyModel_()
                        .id(item.hashCode())
                        .viewObject(item)
                        .addTo(this)
            }
        }

        // A null quotes state hides the whole row. Otherwise the row is shown and filled.
        val quotesState = state.quotesState
        if (quotesState != null) {
            if (!quotesContainer.isVisible()) quotesContainer.visibility = View.VISIBLE
            setupQuotes(quotesState)
        } else {
            if (!quotesContainer.isGone()) quotesContainer.visibility = View.GONE
        }

        // Reports whether an HLS stream is on screen. A loading item counts as HLS when the
        // translation it is loading is HLS, so the flag stays true while an HLS stream loads.
        when (item) {
            is HlsTranslationVO -> onUiEventListener(InternalEventHeaderUiEvent.HlsTranslationVisibility(true))
            is EventLoadingVO -> {
                if (item.translationItem.translationType is TranslationType.Hls) {
                    onUiEventListener(InternalEventHeaderUiEvent.HlsTranslationVisibility(true))
                } else {
                    onUiEventListener(InternalEventHeaderUiEvent.HlsTranslationVisibility(false))
                }
            }
            else -> onUiEventListener(InternalEventHeaderUiEvent.HlsTranslationVisibility(false))
        }

        // Sends the current translation item on every call, even when it has not changed. Item
        // types not listed send null.
        onUiEventListener(
                InternalEventHeaderUiEvent.TranslationItemChanged(
                        when (item) {
                            is HlsTranslationVO -> item.translationItem
                            is WebTranslationVO -> item.translationItem
                            is EventMatchCenterVO -> item.translationItem
                            is EventLoadingVO -> item.translationItem
                            is HlsTranslationFinishedVO -> item.translationItem
                            is TranslationErrorVO -> item.translationItem
                            is TranslationFailureVO -> item.translationItem
                            is TranslationAuthorizationRequirementVO -> item.translationItem
                            else -> null
                        }
                )
        )
    }

    /**
     * changedView may be this view or an ancestor. Whenever the reported visibility is VISIBLE,
     * the controller overlay is scheduled to hide after a delay.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            controllerManager.hideDelayed()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer callbacks that write into timeTv once the view leaves the window.
        eventTimerHandler?.cancel()
        eventTimerHandler = null
    }

    /**
     * Shows each of the three quote groups only when its data is present, binds that data and
     * routes clicks through one shared listener.
     */
    private fun setupQuotes(state: EventHeaderQuotesState) {
        // Dims the whole row by the alpha that QuoteUtils.getAlpha returns for the blocked flag.
        quotesContainer.alpha = QuoteUtils.getAlpha(state.isBlocked)

        val mainQuotesWidget = mainQuotesWidget
        if (state.mainQuotes != null) {
            if (!mainQuotesWidget.isVisible()) mainQuotesWidget.visibility = View.VISIBLE
        } else {
            if (!mainQuotesWidget.isGone()) mainQuotesWidget.visibility = View.GONE
        }

        val totalQuotesWidget = totalQuotesWidget
        if (state.totalQuotes != null) {
            if (!totalQuotesWidget.isVisible()) totalQuotesWidget.visibility = View.VISIBLE
        } else {
            if (!totalQuotesWidget.isGone()) totalQuotesWidget.visibility = View.GONE
        }

        val handQuotesWidget = handQuotesWidget
        if (state.handQuotes != null) {
            if (!handQuotesWidget.isVisible()) handQuotesWidget.visibility = View.VISIBLE
        } else {
            if (!handQuotesWidget.isGone()) handQuotesWidget.visibility = View.GONE
        }

        // One lambda shared by all three groups: a click on any quote becomes OnQuoteClicked
        // carrying that QuoteVO.
        val onQuoteClickListener = { viewObject: QuoteVO ->
            onUiEventListener(
                    InternalEventHeaderUiEvent.OnQuoteClicked(viewObject)
            )
        }

        state.mainQuotes?.let { mainQuotes ->
            this.mainQuotesWidget.acceptState(mainQuotes)
            this.mainQuotesWidget.setOnClickListener(onQuoteClickListener)

            // Main quotes take horizontal space in proportion to their count
            (this.mainQuotesWidget.layoutParams as LinearLayout.LayoutParams).weight = mainQuotes.quotes.size.toFloat()
        }

        state.totalQuotes?.let { totalQuotes ->
            this.totalQuotesWidget.acceptState(totalQuotes)
            this.totalQuotesWidget.setOnClickListener(onQuoteClickListener)
        }

        state.handQuotes?.let { handQuotes ->
            this.handQuotesWidget.acceptState(handQuotes)
            this.handQuotesWidget.setOnClickListener(onQuoteClickListener)
        }
    }

    /**
     * Invoked by the failure model's action button; it asks the listener to reload translations.
     */
    private fun reloadTranslationClickListener() {
        onUiEventListener(InternalEventHeaderUiEvent.ReloadTranslations)
    }

    /**
     * Null meta info clears the score and title and hides the timer.
     */
    private fun setupMetaInfo(metaInfo: EventTranslationMetaInfo?, clock: IClock) {
        scoreTv.text = metaInfo?.score?.get(context)
        titleTv.text = metaInfo?.teamsTitle?.get(context)
        // Cancels the previous timer first, so at most one handler updates timeTv at a time.
        eventTimerHandler?.cancel()

        val timeTv = timeTv
        val timer: LiveTimer? = metaInfo?.timer
        if (timer != null) {
            if (!timeTv.isVisible()) timeTv.visibility = View.VISIBLE

            // The new handler is started at once, and each time text it produces is written into
            // timeTv.
            eventTimerHandler = EventTimerHandler(
                    clock, timer) { timeText -> timeTv.text = timeText }
                    .also { it.start() }
        } else {
            // Drops the cancelled handler, so onDetachedFromWindow has nothing left to cancel.
            eventTimerHandler = null
            if (!timeTv.isGone()) timeTv.visibility = View.GONE
        }
    }
}
