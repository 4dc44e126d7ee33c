/*
 * Shows an event's quote page as an Epoxy list, sends item clicks out through replaceable
 * callbacks, and reports its own scrolling. Each touch goes through a gesture detector, which
 * passes vertical drag distances to scrollCallback. A scroll listener reports the first and last
 * visible positions through uiEventCallback, but only once vo is set and has submarkets. A
 * LiveData of the requested bottom padding is observed only while the view is attached. Callers
 * must call viewObject before render, because render reads the lateinit vo.
 */
package com.meldalor.event.ui.holder.eventquote

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.meldalor.android.extension.ui.dip
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.ui.widget.itemdecorator.SimpleFrameDrawableProvider
import com.meldalor.core.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.meldalor.event.ui.model.EventQuotesPage
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.holder.CouponHistoryItemEpoxyModel

class EventPageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so history events raised before a callback is set are dropped.
     */
    private var historyUiEventCallback: (CouponHistoryIncomingUiEvent) -> Unit = {}
    internal var uiEventCallback: (EventIncomingUiEvent) -> Unit = EventPageWidgetUiEventCallbackClosure
    internal var scrollCallback: (Int) -> Unit = EventPageWidgetScrollCallbackClosure

    private var scroller: RecyclerView.SmoothScroller? = null

    /**
     * Set through viewObject. Reading it before then throws, which is why the scroll listener
     * checks isInitialized first.
     */
    internal lateinit var vo: EventQuotesPage

    private val detector: GestureDetector

    /**
     * Starts as an empty MutableLiveData with no value, so no padding is applied until a LiveData
     * with a value arrives through requestedOffset.
     */
    private var requestedOffset: LiveData<Int> = MutableLiveData()

    private inner class OffsetObserver : Observer<Int> {
        // Applies the offset as bottom padding only, with the other sides at zero. A null value
        // resets it to 0.
        override fun onChanged(t: Int?) = setPadding(0, 0, 0, t ?: 0)
    }

    private val offsetObserver = OffsetObserver()

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // True while the smooth scroller is running or waiting to start, so scrolls it drives
        // report no positions.
        private var isScrolling = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Reports only on real vertical movement (dy not 0), never during a tracked smooth
            // scroll, and only once vo exists.
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            if (this@EventPageWidget::vo.isInitialized
                && vo.areSubmarketsPresent
                && dy != 0
                && !isScrolling
            ) {
                invalidate()
            }
        }

        private fun invalidate() {
            // Assumes a LinearLayoutManager; any other layout manager makes this cast throw.
            val start = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val end = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            // With no visible items both ends are NO_POSITION, and nothing is reported.
            if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION) {
                uiEventCallback(EventIncomingUiEvent.OnTopBottomPositionsChanged(start, end, true))
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (scroller == null) return

            isScrolling = (scroller?.isRunning ?: false) || (scroller?.isPendingInitialRun ?: false)
        }
    }

    init {
        detector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                // An offset of 0 means the list is scrolled to its top.
                val offset = computeVerticalScrollOffset()
                // distanceY is positive when the finger moves up. Upward drags are always
                // forwarded, but downward drags only at the top: distanceY -12 at offset 40 is
                // ignored, while at offset 0 it sends -12.
                if (offset == 0 || distanceY > 0) {
                    scrollCallback(distanceY.toInt())
                }
                // The result has no effect, since both touch methods ignore what
                // detector.onTouchEvent returns.
                return true
            }

            override fun onDown(e: MotionEvent?): Boolean {
                return false
            }

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent?) {}

            override fun onShowPress(e: MotionEvent?) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }
        })
        // With long press off, holding the finger still does not stop GestureDetector from
        // reporting later scrolls.
        detector.setIsLongpressEnabled(false)
        setHasFixedSize(true)

        // Top gap above a problem state item, 48dp converted to pixels.
        val problemStateHeight = dip(48)

        val couponHistoryGapHorizontally = dip(16)
        // The vertical gap is a quarter of the horizontal one, in whole pixels: at density 3, 48
        // px horizontal gives 12 px vertical.
        val couponHistoryGapVertically = couponHistoryGapHorizontally / 4
        addItemDecoration(object : InsetItemDecoration() {
            override fun inset(
                holder: RecyclerView.ViewHolder,
                outRect: Rect,
                atBeginning: Boolean,
                atEnd: Boolean,
                position: Int
            ) {
                // Holders that are not Epoxy holders give a null model and match neither branch,
                // so their outRect stays as it is.
                val model = (holder as? EpoxyViewHolder)?.model
                when (model) {
                    is ProblemStateEpoxyModel -> {
                        outRect.top = problemStateHeight
                    }
                    is CouponHistoryItemEpoxyModel -> {
                        outRect.top = couponHistoryGapVertically
                        outRect.bottom = couponHistoryGapVertically
                        outRect.left = couponHistoryGapHorizontally
                        outRect.right = couponHistoryGapHorizontally
                    }
                }
            }
        })
        // Frames items with a 4dp corner radius and is added after the inset decoration, with
        // CouponHistoryItemEpoxyModel passed as modelClassForTop.
        addItemDecoration(
            OverlayingItemDecorator(
                SimpleFrameDrawableProvider(
                    radiusDip = 4,
                    context = context,
                    modelClassForTop = CouponHistoryItemEpoxyModel::class.java
                )
            )
        )
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // A copy goes to the detector so the original reaches super unchanged. X is pinned to 0,
        // so horizontal distance is always 0. Y is the screen position rawY, so distances don't
        // shift if the view itself moves during the drag.
        val e2 = MotionEvent.obtain(e)
        e2.setLocation(0f, e.rawY)
        detector.onTouchEvent(e2)
        // Returned to the pool, since obtain took it from there.
        e2.recycle()
        // Interception is left entirely to RecyclerView.
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Feeding both paths lets the detector see moves whether a child holds the touch
        // (intercept is called) or the list handles it itself (onTouchEvent).
        val e2 = MotionEvent.obtain(e)
        e2.setLocation(0f, e.rawY)
        detector.onTouchEvent(e2)
        e2.recycle()
        return super.onTouchEvent(e)
    }

    fun historyUiEventCallback(callback: (CouponHistoryIncomingUiEvent) -> Unit) {
        historyUiEventCallback = callback
    }

    fun uiEventCallback(callback: (EventIncomingUiEvent) -> Unit) {
        uiEventCallback = callback
    }

    fun scrollCallback(callback: (Int) -> Unit) {
        scrollCallback = callback
    }

    /**
     * Unhooks the observer from the old LiveData before swapping. It observes the new one at once
     * only when attached; otherwise onAttachedToWindow does it.
     */
    fun requestedOffset(requestedOffset: LiveData<Int>) {
        this.requestedOffset.removeObserver(offsetObserver)
        this.requestedOffset = requestedOffset
        if (isAttachedToWindow) {
            // observeForever delivers the current value at once if one is set, so padding updates
            // without waiting for a change.
            requestedOffset.observeForever(offsetObserver)
        }
    }

    fun viewObject(viewObject: EventQuotesPage) {
        vo = viewObject
    }

    /**
     * Builds the Epoxy models from the current vo, and throws if viewObject was never called.
     */
    fun render() = withModels(EventPageWidgetRenderClosure(this, vo))

    @Suppress("UNUSED")
    internal fun onAnchorLinkClickListener(vo: EventAnchorLinkVO) {
        uiEventCallback(EventIncomingUiEvent.OnTabSelected(vo.tabId, false))
    }

    @Suppress("UNUSED")
    internal fun onProblemStateRetryClickListener() {
        uiEventCallback(EventIncomingUiEvent.RetryFetchDataset)
    }

    @Suppress("UNUSED")
    internal fun onQuoteClickListener(quote: QuoteVO) {
        uiEventCallback(EventIncomingUiEvent.OnQuoteClicked(quote))
    }

    @Suppress("UNUSED")
    internal fun onCouponHistoryToggleListener() {
        uiEventCallback(EventIncomingUiEvent.ToggleCouponHistory)
    }

    @Suppress("UNUSED")
    internal fun onHistoryUiEventCallback(event: CouponHistoryIncomingUiEvent) {
        historyUiEventCallback(event)
    }

    /**
     * Observers are attached here and removed in onDetachedFromWindow. A LiveData passed in while
     * attached replaces the observed one at once.
     */
    override fun onAttachedToWindow() {
        requestedOffset.observeForever(offsetObserver)
        addOnScrollListener(scrollListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Mirrors onAttachedToWindow, so a detached widget leaves no observer that observeForever
        // would otherwise keep registered on the LiveData.
        super.onDetachedFromWindow()
        requestedOffset.removeObserver(offsetObserver)
        removeOnScrollListener(scrollListener)
    }
}
