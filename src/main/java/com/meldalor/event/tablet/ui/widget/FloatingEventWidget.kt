/*
 * Hosts a floating event player as a FrameLayout: it inflates a motion layout with a header, a
 * horizontally paging slider of translations, bottom quotes and a HUD overlay, and renders
 * whatever state is pushed through the accept methods. Clicks and events from the header, the
 * slider adapter, the bottom quotes and this view are merged into one observable. The HUD is shown
 * only in the windowed state while the settled slider item is an HLS stream. It is recomputed on
 * slider scroll, adapter change and transition completion.
 */
package com.meldalor.event.tablet.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.visibleOrInvisible
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.event.tablet.domain.model.FloatingEventViewState
import com.meldalor.event.tablet.ui.adapter.slider.FloatingEventSliderAdapter
import com.meldalor.event.tablet.ui.vo.FloatingEventAspectRatio
import com.meldalor.event.tablet.ui.vo.FloatingEventBottomQuoteVO
import com.meldalor.event.tablet.ui.vo.FloatingEventHudMetaInfoVO
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationDataPack
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.event.tablet.ui.widget.eventquote.FloatingEventBottomQuoteWidget
import com.meldalor.event.tablet.ui.widget.header.FloatingEventHeaderWidget
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class FloatingEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IFloatingEventWidget {

    private val motionLayout: FloatingEventMotionLayout
    private val headerWidget: FloatingEventHeaderWidget
    private val bottomQuotesWidget: FloatingEventBottomQuoteWidget
    private val translationSliderRecycler: FloatingEventRecyclerView

    private val eventDetailContainer: LinearLayout
    private val eventScore: TextView
    private val eventTitle: TextView
    private val eventTime: TextView
    private val eventComment: TextView

    private val closeAction: ImageView
    private val showEventAction: ImageView
    private val fullWindowAction: ImageView

    private val sliderIndicator: ScrollingPagerIndicator
    /**
     * The two gradients and the detail container are shown or hidden together by
     * invalidateHudInfo.
     */
    private val hudViews: List<View>


    /**
     * Holds the last state given to acceptViewState; it stays null until the first call, so the
     * show-event click does nothing before a Windowed state arrives.
     */
    private var widgetState: FloatingEventViewState? = null

    /**
     * These rects are reused by onInterceptTouchEvent so each touch fills existing objects instead
     * of allocating new ones.
     */
    private val headerRect = Rect()
    private val translationRect = Rect()
    private val bottomQuotesRect = Rect()

    private val translationAdapter = FloatingEventSliderAdapter()
    private val layoutManager: FloatingEventLinearLayoutManager

    /**
     * Carries the events raised by this view itself: close, show event, stream toggle and
     * slider-scrolled.
     */
    private val rxUiEvent = PublishRelay.create<FloatingEventUIEvent>()
    private val uiEvent: Observable<FloatingEventUIEvent>

    init {
        LayoutInflater.from(context).inflate(R.layout.v_floating_event_widget, this, true)

        motionLayout = findViewById(R.id.motion_layout)
        headerWidget = motionLayout.findViewById(R.id.header_widget)
        bottomQuotesWidget = motionLayout.findViewById(R.id.event_bottom_quotes_widget)
        translationSliderRecycler = motionLayout.findViewById(R.id.translation_slider_recycler)

        eventDetailContainer = motionLayout.findViewById(R.id.event_detail_container)
        eventScore = eventDetailContainer.findViewById(R.id.event_score)
        eventTitle = eventDetailContainer.findViewById(R.id.event_title)
        eventTime = eventDetailContainer.findViewById(R.id.event_time)
        eventComment = eventDetailContainer.findViewById(R.id.event_comment)

        closeAction = motionLayout.findViewById(R.id.close_window_action)
        showEventAction = motionLayout.findViewById(R.id.show_event_action)
        fullWindowAction = motionLayout.findViewById(R.id.full_window_action)

        sliderIndicator = motionLayout.findViewById(R.id.slider_indicator)

        val gradientBottom = motionLayout.findViewById<View>(R.id.gradient_bottom)
        val gradientTop = motionLayout.findViewById<View>(R.id.gradient_top)
        hudViews = listOf(gradientBottom, gradientTop, eventDetailContainer)


        layoutManager = FloatingEventLinearLayoutManager(context)

        // The streams are merged once here, so getUiEvent hands every caller the same merged
        // stream of all four sources.
        uiEvent = Observable.merge(
            headerWidget.rxUiEvent,
            translationAdapter.rxUiEvent,
            bottomQuotesWidget.rxUiEvent,
            rxUiEvent
        )

        translationSliderRecycler.adapter = translationAdapter
        translationSliderRecycler.layoutManager = layoutManager

        sliderIndicator.attachToRecyclerView(translationSliderRecycler)

        // Snapping makes one page settle fully in view, which is what
        // findFirstCompletelyVisibleItemPosition relies on below.
        PagerSnapHelper().attachToRecyclerView(translationSliderRecycler)

        // Horizontal paging is enabled only when the callback reports isFinished as true. The HUD
        // is rechecked because the motion layout's current state may have changed.
        motionLayout.transactionCompletion = { isFinished ->
            layoutManager.setHorizontalScrollEnabled(isFinished)
            invalidateHudInfo()
        }

        translationSliderRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // During a swipe no page is completely visible, so nested scrolling of the motion
                // layout is switched off. It is switched back on, and the HUD refreshed, once a
                // page is fully in view.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == NO_POSITION) {
                    motionLayout.setNestedScrollEnabled(false)
                } else {
                    motionLayout.setNestedScrollEnabled(true)
                    invalidateHudInfo()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The stream toggle fires only when scrolling settles, not on every onScrolled
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyOnVisibleItemChanged()
                }
            }
        })

        // Only the whole-data onChanged notification triggers a HUD refresh; range notifications
        // do not.
        translationAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                invalidateHudInfo()
            }
        })

        closeAction.setOnClickListener { rxUiEvent.accept(FloatingEventUIEvent.OnCloseWindowClicked) }
        fullWindowAction.setOnClickListener {
            motionLayout.transitionToState(R.id.full_windowed)
        }

        headerWidget.setOnFullWindowExitListener {
            motionLayout.transitionToState(R.id.windowed)
        }

        // Only a Windowed state carries mainEventId, so a Hidden or null state ignores the click.
        showEventAction.setOnClickListener {
            (widgetState as? FloatingEventViewState.Windowed)?.let {
                rxUiEvent.accept(FloatingEventUIEvent.OnEventControllerClicked(it.mainEventId))
            }
        }
    }

    override fun getUiEvent(): Observable<FloatingEventUIEvent> = uiEvent

    /**
     * Emits ToggleStreamPlaying(true) when the settled item is an HlsStream and false for any
     * other item type. Nothing is emitted when no page is fully visible or the position is past
     * the adapter's items.
     */
    private fun notifyOnVisibleItemChanged() {
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position != NO_POSITION) {
            translationAdapter.items.getOrNull(position)?.let {
                rxUiEvent.accept(FloatingEventUIEvent.ToggleStreamPlaying(it is FloatingEventTranslationVO.HlsStream))
            }
        }
    }

    /**
     * When no page is fully visible, the method returns early and the HUD keeps its previous
     * visibility. Otherwise, in full_windowed the HUD is hidden whatever the item is, and in
     * windowed it follows whether the item is an HlsStream.
     */
    private fun invalidateHudInfo() {
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()

        if (position == NO_POSITION) {
            return
        }

        val current = translationAdapter.items.getOrNull(position)

        if (motionLayout.currentState == R.id.windowed) {

            if (current is FloatingEventTranslationVO.HlsStream) {
                hudViews.visibleOrInvisible(true)
            } else {
                hudViews.visibleOrInvisible(false)
            }

        } else {
            hudViews.visibleOrInvisible(false)
        }
    }

    /**
     * Returns true for touches outside the slider, header and bottom quotes, so this view takes
     * those gestures and its children do not see them. For example, a touch that misses all three
     * hit rects is intercepted, while one inside the slider is passed on.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()

        translationSliderRecycler.getHitRect(translationRect)
        headerWidget.getHitRect(headerRect)
        bottomQuotesWidget.getHitRect(bottomQuotesRect)

        return !(translationRect.contains(x, y) || headerRect.contains(x, y) || bottomQuotesRect.contains(
            x,
            y
        ))
    }

    override fun acceptAspectRatioState(state: FloatingEventAspectRatio) {
        layoutManager.setAspectRatio(state.aspectRatio)
    }

    /**
     * The visibility checks skip redundant assignments. A Hidden state first moves the motion
     * layout back to windowed, so the widget is in windowed when it is next made visible.
     */
    override fun acceptViewState(state: FloatingEventViewState) {
        widgetState = state

        when (state) {
            is FloatingEventViewState.Windowed -> {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            }
            is FloatingEventViewState.Hidden -> {
                motionLayout.transitionToState(R.id.windowed)
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * The scroll runs only after the adapter's update callback and only when a position is
     * present. With no position, nothing is scrolled and SliderWasScrolled is not emitted.
     */
    override fun acceptTranslationState(state: FloatingEventTranslationDataPack) {
        translationAdapter.update(state.translations) {
            if (state.sliderScrollPosition is Some<Int>) {
                // The jump runs 100 ms after the update completes, and the visible-item check runs
                // 100 ms later, about 200 ms after the update.
                translationSliderRecycler.postDelayed({
                    layoutManager.scrollToPosition(state.sliderScrollPosition.value)

                    rxUiEvent.accept(FloatingEventUIEvent.SliderWasScrolled)

                    // Re-check the visible item after the scroll so its stream starts playing if needed
                    translationSliderRecycler.postDelayed({ notifyOnVisibleItemChanged() }, 100L)
                }, 100L)
            }
        }
    }

    /**
     * NoInfo clears the texts but leaves the current visibility of the score and comment views
     * unchanged. Info hides the score when it is null and the comment when it is null or empty.
     * Title and time are always set.
     */
    override fun acceptHudMetaInfoState(state: FloatingEventHudMetaInfoVO) {
        headerWidget.acceptHudMetaInfoState(state)

        when (state) {
            is FloatingEventHudMetaInfoVO.NoInfo -> {
                eventScore.text = ""
                eventTitle.text = ""
                eventTime.text = ""
                eventComment.text = ""
            }
            is FloatingEventHudMetaInfoVO.Info -> {
                if (state.score == null) {
                    if (!eventScore.isGone) {
                        eventScore.visibility = View.GONE
                    }
                } else {
                    eventScore.text = state.score
                    if (!eventScore.isVisible) {
                        eventScore.visibility = View.VISIBLE
                    }
                }

                eventTitle.text = state.eventTitle
                eventTime.text = state.time

                if (state.comment.isNullOrEmpty()) {
                    if (!eventComment.isGone) {
                        eventComment.visibility = View.GONE
                    }
                } else {
                    eventComment.text = state.comment
                    if (!eventComment.isVisible) {
                        eventComment.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The header alone consumes bet settings.
     */
    override fun acceptBetSettingsState(state: BetSettingsVO) {
        headerWidget.acceptBetSettingsState(state)
    }

    /**
     * Quotes are handed straight to the bottom quotes widget.
     */
    override fun acceptEventBottomQuotesState(state: FloatingEventBottomQuoteVO) {
        bottomQuotesWidget.acceptEventBottomQuotesState(state)
    }
}
