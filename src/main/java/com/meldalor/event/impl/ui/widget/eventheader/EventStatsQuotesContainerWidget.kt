/*
 * Hosts a quotes list and a stats widget inside a MotionLayout, and reports where the quotes panel
 * sits to a listener. Calls to acceptQuotesState rebuild the list's Epoxy models, and calls to
 * acceptStatsState pass stats items on to the stats widget. The panel state is derived from the
 * list's visibility and the current constraint set. It is reported when a vertical transition
 * starts, when any transition completes, and whenever showQuotes is called. Touch handling drives
 * the motion scene by hand and lets children see touches only at rest.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.commons.utils.QuoteUtils
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.api.ui.state.EventHeaderQuotesState
import com.meldalor.event.api.ui.state.EventStatsState
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.holder.EventLandscapeQuoteGroupWidget_
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventStatsWidget

class EventStatsQuotesContainerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    private val quotesContainer: CustomEpoxyRecyclerView
    private val statsWidget: EventStatsWidget
    /**
     * True only while the quotes list is in SCROLL_STATE_DRAGGING. It is reset by the scroll
     * listener or by ACTION_UP in dispatchTouchEvent, and it stops the motion from following a
     * drag on a full-width list.
     */
    private var isQuotesScrolling = false

    var onQuoteClickListener: (Quote) -> Unit = {}
    var onQuotesStateChangeListener: (QuotesState) -> Unit = {}

    /**
     * A visible list resting on one of the four constraint sets maps to Top or Bottom. Any other
     * currentState maps to DraggingVertical, and a list that is not visible maps to Gone
     * regardless of the motion.
     */
    val quotesState: QuotesState
        get() = when {
            quotesContainer.isVisible -> when (currentState) {
                R.id.top_left, R.id.top_right -> QuotesState.Top
                R.id.bottom_left, R.id.bottom_right -> QuotesState.Bottom
                else -> QuotesState.DraggingVertical
            }
            else -> QuotesState.Gone
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_event_stats_quotes_container_widget, this, true)
        quotesContainer = findViewById(R.id.quotes_container)
        statsWidget = findViewById(R.id.stats_widget)
        // Drops change animations, so rebuilt quote models appear at once.
        quotesContainer.itemAnimator = null

        quotesContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Settling and idle both count as not scrolling, so only an active finger drag on
                // the list blocks the motion.
                isQuotesScrolling = when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> true
                    else -> false
                }
            }
        })

        addTransitionListener(object : TransitionListener {

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                Unit
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                Unit
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Reads the derived state after arrival, so the listener gets Top or Bottom, or
                // Gone when the list is hidden.
                onQuotesStateChangeListener(quotesState)
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // Only top-bottom moves on the same side report DraggingVertical at start.
                // Left-right transitions report only on completion.
                if (startId == R.id.top_left && endId == R.id.bottom_left ||
                    startId == R.id.bottom_left && endId == R.id.top_left ||
                    startId == R.id.top_right && endId == R.id.bottom_right ||
                    startId == R.id.bottom_right && endId == R.id.top_right
                ) {
                    onQuotesStateChangeListener(QuotesState.DraggingVertical)
                }
            }
        })
    }

    fun showQuotes(isShown: Boolean) {
        quotesContainer.apply {
            if (isShown) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }

        // The listener is notified on every call, even when the visibility did not change.
        notifyQuotesVisibilityChanged(isShown)
    }

    fun showStats(isShown: Boolean) {
        statsWidget.apply {
            if (isShown) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }
    }

    fun acceptQuotesState(state: EventHeaderQuotesState) {
        // A blocked state dims the whole list through the alpha from QuoteUtils.
        quotesContainer.alpha = QuoteUtils.getAlpha(state.isBlocked)
        // Replaces all models with one per quote and uses vo.id for diffing. An empty quotes list
        // clears the container. The click listener is the value held at build time, so reassigning
        // onQuoteClickListener takes effect only at the next rebuild.
        quotesContainer.withModels {
            state.quotes.forEach { vo ->
                EventLandscapeQuoteGroupWidget_()
                    .id(vo.id)
                    .quoteClickListener(onQuoteClickListener)
                    .viewObject(vo)
                    .addTo(this)
            }
        }
    }

    fun acceptStatsState(eventStatsState: EventStatsState) {
        statsWidget.acceptState(eventStatsState.statsItems)
    }

    /**
     * Returning false keeps MotionLayout's own handling off the normal path, so the motion runs
     * only through the explicit super.onTouchEvent calls in dispatchTouchEvent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = false

    // Children only get touches while the motion is at rest; the motion itself
    // is not driven while a full-width quotes list is being dragged.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (progress == 0f || progress == 1f) {
            super.dispatchTouchEvent(ev)
        }

        // Clears the drag flag at gesture end so it cannot block the motion during the next
        // gesture.
        when (ev?.action) {
            MotionEvent.ACTION_UP -> {
                isQuotesScrolling = false
            }
        }

        // Equal widths mean the list spans the layout. For example, with a 1080-pixel layout and a
        // 1080-pixel list, a horizontal list drag leaves the motion untouched.
        if (width == quotesContainer.width) {
            if (!isQuotesScrolling) {
                super.onTouchEvent(ev)
            }
        } else {
            super.onTouchEvent(ev)
        }

        // Every event is reported as consumed, whether or not a child or the motion used it.
        return true
    }

    private fun notifyQuotesVisibilityChanged(isShown: Boolean) {
        if (isShown) {
            onQuotesStateChangeListener(quotesState)
        } else {
            // Hiding reports Gone directly instead of deriving a state.
            onQuotesStateChangeListener(QuotesState.Gone)
        }
    }

    sealed class QuotesState {
        object DraggingVertical : QuotesState()
        object Top : QuotesState()
        object Bottom : QuotesState()
        object Gone : QuotesState()
    }
}
