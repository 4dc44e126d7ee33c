/*
 * A landscape event header that shows one translation item through an Epoxy recycler, with overlay
 * controls for picture-in-picture, closing fullscreen, mute, stats, quotes, a live meta header and
 * a stats period picker. acceptState is the entry point. It sets the PiP button, rebuilds the
 * recycler, and then either hides the meta content for failure and error items or configures the
 * meta header, mute, stats and quotes. It ends by reporting HLS visibility and the current
 * translation item. User actions go out as InternalEventHeaderUiEvent through onUiEventListener,
 * except the quotes toggle, which flips local state. Gradient sizes follow two inputs tracked
 * together: the quotes position and whether the controllers are visible.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.hasPictureInPicturePermission
import com.solrerix.ui.core.common.ext.invisibleOrVisible
import com.solrerix.ui.core.common.ext.showOrGone
import com.solrerix.ui.core.common.ext.supportsPictureInPicture
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem
import com.meldalor.event.api.ui.model.EventTranslationMetaInfo
import com.meldalor.event.api.ui.state.EventHeaderQuotesState
import com.meldalor.event.api.ui.state.EventLandscapeState
import com.meldalor.event.api.ui.state.EventLiveMetaHeaderState
import com.meldalor.event.api.ui.state.EventStatsState
import com.meldalor.event.commons.ui.vo.eventheader.BlockedTranslationWithMetaInfoVO
import com.meldalor.event.commons.ui.vo.eventheader.EventLoadingVO
import com.meldalor.event.commons.ui.vo.eventheader.EventMatchCenterVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationVO
import com.meldalor.event.commons.ui.vo.eventheader.TimeoutVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationAuthorizationRequirementVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationErrorVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationFailureVO
import com.meldalor.event.commons.ui.vo.eventheader.WebTranslationVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.EventStatsQuotesContainerWidget.QuotesState
import com.meldalor.event.impl.ui.widget.eventheader.internal.TranslationControllersConcealer
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventLiveMetaHeaderLandscapeWidget
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventStatsPeriodPickerWidget
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The suppression covers dispatchTouchEvent, which hands every touch to the concealer without
 * calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
internal class EventHeaderLandscapeWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Width-to-height threshold for wide screens: 2340x1080 gives about 2.17 and gets side
         * padding, while 1920x1080 gives about 1.78 and does not.
         */
        private const val LARGE_SCREEN_RATIO = 2
    }

    /**
     * Must be assigned before acceptState gets a non-failure item, because setupMetaInfo reads it
     * and an unassigned lateinit throws.
     */
    lateinit var clock: IClock

    /**
     * Defaults to a no-op, so events raised before a listener is set are dropped.
     */
    var onUiEventListener: (internalEvent: InternalEventHeaderUiEvent) -> Unit = {}

    /**
     * Holds the user's quotes toggle choice. setupQuotes hides quotes without clearing it, so the
     * choice comes back when quotes become available again.
     */
    private var isQuotesShown = true

    /**
     * Heights are 64dp with controllers only, 108dp with quotes only and 148dp with both. The
     * instances are built once and reused by updateGradient instead of being allocated on each
     * change.
     */
    private val topGradientLayoutParamsControllers = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip(64))
    private val topGradientLayoutParamsControllersQuotes = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip(148))
    private val topGradientLayoutParamsQuotes = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip(108))

    /**
     * The bottom variants carry Gravity.BOTTOM so that, inside a FrameLayout parent, the gradient
     * hugs the lower edge.
     */
    private val bottomGradientLayoutParamsControllers = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip(64)).apply {
        gravity = Gravity.BOTTOM
    }
    private val bottomGradientLayoutParamsControllersQuotes = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip(148)).apply {
        gravity = Gravity.BOTTOM
    }
    private val bottomGradientLayoutParamsQuotes = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dip(108)).apply {
        gravity = Gravity.BOTTOM
    }

    private val metaContainer: View
    private val eventStatsQuotesContainerWidget: EventStatsQuotesContainerWidget
    private val translationRecycler: EpoxyRecyclerView
    private val eventMetaHeaderWidget: EventLiveMetaHeaderLandscapeWidget
    private val pipBtn: View
    private val closeFullscreenBtn: View
    private val muteBtn: ImageView
    private val topGradient: View
    private val bottomGradient: View
    private val statsBg: View
    private val headerContainer: View
    private val footerContainer: View
    private val quotesBtn: ImageView
    private val statsBtn: ImageView
    private val statsPeriodPicker: EventStatsPeriodPickerWidget

    private val translationControllersConcealer: TranslationControllersConcealer

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // the findViewById calls below resolve at once.
        inflater.inflate(R.layout.v_event_header_landscape_widget, this, true)

        metaContainer = findViewById(R.id.meta_container)
        eventStatsQuotesContainerWidget = findViewById(R.id.event_stats_quotes_container_widget)
        translationRecycler = findViewById(R.id.translation_recycler)
        eventMetaHeaderWidget = findViewById(R.id.event_meta_header_widget)
        pipBtn = findViewById(R.id.pip_btn)
        closeFullscreenBtn = findViewById(R.id.close_btn)
        muteBtn = findViewById(R.id.mute_btn)
        topGradient = findViewById(R.id.top_gradient)
        bottomGradient = findViewById(R.id.bottom_gradient)
        statsBg = findViewById(R.id.stats_bg)
        headerContainer = findViewById(R.id.header_container)
        footerContainer = findViewById(R.id.footer_container)
        quotesBtn = findViewById(R.id.quotes_btn)
        statsBtn = findViewById(R.id.stats_btn)
        statsPeriodPicker = findViewById(R.id.stats_period_picker)

        // Rebuilding the single translation model then swaps views without the default change
        // animation.
        translationRecycler.setItemAnimator(null)

        // The header and footer containers are the views shown and hidden on touch. The quotes
        // container's children are excluded from that animation. This must run before
        // setupGradientHandling, which sets the concealer's visibilityChangeListener.
        translationControllersConcealer = TranslationControllersConcealer(
            container = this,
            animateHiddenViews = listOf(headerContainer, footerContainer),
            animateExcludedViews = eventStatsQuotesContainerWidget.children.toList()
        )

        // Runs once at construction from the display metrics and is not recomputed later.
        calculateAndUpdateMetaContentPadding()

        pipBtn.setOnClickListener {
            // Permission is checked at click time, so either opening PiP or a permission prompt is
            // requested.
            if (context.hasPictureInPicturePermission()) {
                onUiEventListener.invoke(InternalEventHeaderUiEvent.OnPiPModeClicked.OpenPiPMode)
            } else {
                onUiEventListener.invoke(InternalEventHeaderUiEvent.OnPiPModeClicked.ShowPermissionNotification)
            }
        }
        closeFullscreenBtn.setOnClickListener {
            onUiEventListener.invoke(InternalEventHeaderUiEvent.OnCloseFullscreenModeClicked)
        }
        statsBtn.setOnClickListener {
            onUiEventListener.invoke(InternalEventHeaderUiEvent.OnStatsClicked)
        }
        statsPeriodPicker.onPeriodClickListener = {
            onUiEventListener.invoke(InternalEventHeaderUiEvent.OnPeriodStatsClicked(it))
        }
        quotesBtn.setOnClickListener {
            // Toggles locally with no event sent upward, unlike the other buttons.
            updateQuotesContainer(!isQuotesShown)
        }
        eventStatsQuotesContainerWidget.onQuoteClickListener = {
            onUiEventListener.invoke(InternalEventHeaderUiEvent.OnQuoteClicked(it))
        }

        // Called last because it needs both the concealer and the quotes widget to exist.
        setupGradientHandling()
    }

    fun clearTranslation() = translationRecycler.clear()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch reaches the concealer first, even touches a child later consumes. Its result
        // does not affect normal dispatch.
        translationControllersConcealer.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // This also fires when an ancestor becomes visible, so returning to the screen brings the
        // controllers back.
        if (visibility == View.VISIBLE) translationControllersConcealer.show(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The meta header is released here. It is set up again only when acceptState calls
        // init(clock).
        eventMetaHeaderWidget.releaseResources()
    }

    fun acceptState(state: EventLandscapeState) {
        updatePipIcon(state.translationType)

        setupTranslation(state.item)

        // For failure and error items, setupMetaInfo and setupQuotes are skipped, so mute, stats
        // and quotes views are not updated by this call.
        if (state.item is TranslationFailureVO || state.item is TranslationErrorVO) {
            metaContainer.showOrGone(false)
            statsBg.showOrGone(false)
        } else {
            metaContainer.showOrGone(true)
            setupMetaInfo(state.metaInfo, clock, state.item, state.translationType)
            setupQuotes(state.quotesState, state.translationType)
        }

        // Runs for every item, including failures, so listeners always learn the current
        // translation.
        notifyOnTranslationAccepted(state.item)
    }

    private fun setupTranslation(item: IViewObject) {
        // Each call replaces the recycler's models with those built for this one item.
        translationRecycler.withModels(TranslationModelsBuilder(item = item, widget = this))
    }

    private fun setupQuotes(quotesState: EventHeaderQuotesState?, translationType: TranslationType?) {
        // Quotes need a non-null state, at least one quote and an HLS translation. Otherwise they
        // are hidden, but isQuotesShown is left untouched.
        if (quotesState == null || quotesState.quotes.isEmpty() || translationType !is TranslationType.Hls) {
            eventStatsQuotesContainerWidget.showQuotes(false)
            eventStatsQuotesContainerWidget.showOrGone(false)
            quotesBtn.showOrGone(false)
        } else {
            eventStatsQuotesContainerWidget.showOrGone(true)
            quotesBtn.showOrGone(true)
            // Reapplies the stored toggle, so a user's earlier hide survives new states.
            updateQuotesContainer(isQuotesShown)
            eventStatsQuotesContainerWidget.acceptQuotesState(quotesState)
        }
    }

    /**
     * Internal, so other classes in this module can request a reload through the same listener.
     */
    internal fun reloadTranslationClickListener() =
        onUiEventListener.invoke(InternalEventHeaderUiEvent.ReloadTranslations)

    private fun setupMetaInfo(
        metaInfo: EventTranslationMetaInfo?,
        clock: IClock,
        view: IViewObject,
        translationType: TranslationType?
    ) {
        // With null metaInfo, the header is only initialised, mute defaults to unmuted and stats
        // are hidden.
        setupMetaHeaderWidget(metaInfo?.eventLiveMetaHeaderState, clock)
        setupMuteBtn(view, metaInfo?.isMuted)
        setupStats(metaInfo?.eventStatsState, translationType)
    }

    private fun setupMetaHeaderWidget(
        eventLiveMetaHeaderState: EventLiveMetaHeaderState?,
        clock: IClock
    ) {
        // init runs on every non-failure acceptState, which also restores the header after
        // onDetachedFromWindow released it.
        eventMetaHeaderWidget.init(clock)
        eventLiveMetaHeaderState?.also { eventMetaHeaderWidget.acceptState(it) }
    }

    private fun setupStats(eventStatsState: EventStatsState?, translationType: TranslationType?) {
        // Stats appear only for an HLS translation whose state reports statistics. Whether they
        // are expanded comes from isStatsShown in the state, not from local toggling.
        if (eventStatsState == null || !eventStatsState.hasStatistic || translationType !is TranslationType.Hls) {
            statsPeriodPicker.invisibleOrVisible(false)
            eventStatsQuotesContainerWidget.showStats(false)
            statsBg.showOrGone(false)
            statsBtn.showOrGone(false)
        } else {
            statsBtn.showOrGone(true)
            // The stats button click only emits OnStatsClicked, so its tint and the panel change
            // only when a new state arrives.
            updateButtonSelection(statsBtn, eventStatsState.isStatsShown)
            eventStatsQuotesContainerWidget.acceptStatsState(eventStatsState)
            statsPeriodPicker.acceptState(eventStatsState.periodPickerItems)

            statsBg.showOrGone(eventStatsState.isStatsShown)
            eventStatsQuotesContainerWidget.showStats(eventStatsState.isStatsShown)
            statsPeriodPicker.invisibleOrVisible(eventStatsState.isStatsShown)
        }
    }

    private fun setupMuteBtn(item: IViewObject, isTranslationMuted: Boolean?) {
        // Only HLS items have a player. The initial volume comes from state, and null counts as
        // unmuted.
        if (item is HlsTranslationVO) {
            val exoPlayer = item.translationItem.exoPlayer
            updateMute(exoPlayer, isTranslationMuted ?: false)
            // The listener is replaced on each acceptState, so it always controls the current
            // item's player.
            muteBtn.setOnClickListener {
                // A nonzero volume means audio is playing, so the click mutes. For example, volume
                // 1f gives isMuted true: the event carries true and the volume becomes 0f. Volume
                // 0f gives false and restores 1f.
                val isMuted = exoPlayer.volume != 0f
                onUiEventListener.invoke(InternalEventHeaderUiEvent.OnTranslationMuteClicked(isMuted))
                updateMute(exoPlayer, isMuted)
            }
            muteBtn.showOrGone(true)
        } else {
            // Clearing the listener drops the reference to any earlier item's player.
            muteBtn.setOnClickListener(null)
            muteBtn.showOrGone(false)
        }
    }

    // Tracks the latest quotes position and controllers visibility to resize the gradients
    private fun setupGradientHandling() {
        // Both lambdas capture these locals. Each listener updates its own value and recomputes
        // with the other's latest value. Controllers are assumed visible at the start.
        var quotesState = eventStatsQuotesContainerWidget.quotesState
        var isControllersVisible = true

        eventStatsQuotesContainerWidget.onQuotesStateChangeListener = { newState ->
            quotesState = newState
            updateGradient(quotesState, isControllersVisible)
        }

        translationControllersConcealer.visibilityChangeListener = {
            isControllersVisible = it
            updateGradient(quotesState, isControllersVisible)
        }

        // Applies the gradients once for the initial quotes state.
        updateGradient(quotesState, isControllersVisible)
    }

    internal fun updateGradient(quotesState: QuotesState?, isControllersVisible: Boolean) {
        // The layout and visibility changes below animate as one transition. Quotes children are
        // excluded so their own movement, such as dragging, is not animated as well.
        TransitionManager.beginDelayedTransition(
            this,
            AutoTransition().apply {
                eventStatsQuotesContainerWidget.children.toList().forEach {
                    excludeChildren(it, true)
                }
            }
        )
        // With controllers shown, Bottom gives a 64dp top and 148dp bottom, and Top gives the
        // reverse. Gone or DraggingVertical gives 64dp at both edges. Any other state, null
        // included, keeps the current sizes, and both gradients are still shown.
        if (isControllersVisible) {
            when (quotesState) {
                QuotesState.Bottom -> {
                    topGradient.layoutParams = topGradientLayoutParamsControllers
                    bottomGradient.layoutParams = bottomGradientLayoutParamsControllersQuotes
                }
                QuotesState.Top -> {
                    topGradient.layoutParams = topGradientLayoutParamsControllersQuotes
                    bottomGradient.layoutParams = bottomGradientLayoutParamsControllers
                }
                QuotesState.Gone, QuotesState.DraggingVertical -> {
                    topGradient.layoutParams = topGradientLayoutParamsControllers
                    bottomGradient.layoutParams = bottomGradientLayoutParamsControllers
                }
                else -> Unit
            }
            topGradient.showOrGone(true)
            bottomGradient.showOrGone(true)
        } else {
            // With controllers hidden, only the edge holding the quotes keeps a 108dp gradient.
            // Gone or DraggingVertical hides both. Other states leave visibility unchanged.
            when (quotesState) {
                QuotesState.Bottom -> {
                    topGradient.showOrGone(false)
                    bottomGradient.showOrGone(true)
                    bottomGradient.layoutParams = bottomGradientLayoutParamsQuotes
                }
                QuotesState.Top -> {
                    bottomGradient.showOrGone(false)
                    topGradient.showOrGone(true)
                    topGradient.layoutParams = topGradientLayoutParamsQuotes
                }
                QuotesState.Gone, QuotesState.DraggingVertical -> {
                    topGradient.showOrGone(false)
                    bottomGradient.showOrGone(false)
                }
                else -> Unit
            }
        }
    }

    private fun updateMuteIcon(isMuted: Boolean) =
        muteBtn.setImageResource(if (isMuted) R.drawable.ic_mute_filed else R.drawable.ic_unmute_filed)

    /**
     * Volume is set only to 0f or 1f, so any other level is overwritten.
     */
    private fun updateMute(player: SimpleExoPlayer, isMuted: Boolean) {
        if (isMuted) {
            player.volume = 0f
            updateMuteIcon(isMuted = true)
        } else {
            player.volume = 1f
            updateMuteIcon(isMuted = false)
        }
    }

    /**
     * SRC_IN replaces the icon's colour while keeping its shape. Full white marks selected and 40%
     * white unselected.
     */
    private fun updateButtonSelection(btn: ImageView, isSelected: Boolean) =
        if (isSelected) {
            btn.setColorFilter(
                context.getColorAttr(R.attr.color_white_100), PorterDuff.Mode.SRC_IN
            )
        } else {
            btn.setColorFilter(
                context.getColorAttr(R.attr.color_white_40), PorterDuff.Mode.SRC_IN
            )
        }

    /**
     * Keeps the field, the container and the button tint in step. Every quotes toggle path goes
     * through here.
     */
    private fun updateQuotesContainer(isQuotesShown: Boolean) {
        this.isQuotesShown = isQuotesShown
        eventStatsQuotesContainerWidget.showQuotes(isQuotesShown)
        updateButtonSelection(quotesBtn, isQuotesShown)
    }

    /**
     * Visible only on devices that support PiP and only for HLS translations.
     */
    private fun updatePipIcon(translationType: TranslationType?) =
        pipBtn.showOrGone(context.supportsPictureInPicture() && translationType is TranslationType.Hls)

    private fun notifyOnTranslationAccepted(item: IViewObject) {
        // HLS visibility is true for an HLS item, or for a loading item whose translation type is
        // HLS. Every other item reports false.
        if (item is HlsTranslationVO) {
            onUiEventListener.invoke(InternalEventHeaderUiEvent.HlsTranslationVisibility(true))
        } else if (item is EventLoadingVO) {
            if (item.translationItem.translationType is TranslationType.Hls) {
                onUiEventListener.invoke(InternalEventHeaderUiEvent.HlsTranslationVisibility(true))
            } else {
                onUiEventListener.invoke(InternalEventHeaderUiEvent.HlsTranslationVisibility(false))
            }
        } else {
            onUiEventListener.invoke(InternalEventHeaderUiEvent.HlsTranslationVisibility(false))
        }

        // Item types not listed report null, so listeners can clear their current translation
        // item.
        val translationItem: VisualTranslationItem? = when (item) {
            is HlsTranslationVO -> item.translationItem
            is WebTranslationVO -> item.translationItem
            is EventMatchCenterVO -> item.translationItem
            is EventLoadingVO -> item.translationItem
            is HlsTranslationFinishedVO -> item.translationItem
            is TranslationErrorVO -> item.translationItem
            is TranslationFailureVO -> item.translationItem
            is TranslationAuthorizationRequirementVO -> item.translationItem
            is BlockedTranslationWithMetaInfoVO -> item.translationItem
            is TimeoutVO -> item.translationItem
            else -> null
        }
        onUiEventListener.invoke(InternalEventHeaderUiEvent.TranslationItemChanged(translationItem))
    }

    // Adds horizontal padding to the meta container on wide screens
    private fun calculateAndUpdateMetaContentPadding() {
        val displayMetrics = context.resources.displayMetrics
        // Width is converted to float before dividing, so the ratio keeps its fraction.
        val ratio = displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels
        if (ratio >= LARGE_SCREEN_RATIO) {
            // Only left and right padding change, to 24dp. Top and bottom keep their existing
            // values.
            metaContainer.setPadding(dip(24), metaContainer.paddingTop, dip(24), metaContainer.paddingBottom)
        }
    }
}
