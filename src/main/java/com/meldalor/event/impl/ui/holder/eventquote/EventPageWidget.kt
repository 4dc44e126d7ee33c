/*
 * Shows an event's quotes page as an Epoxy RecyclerView and turns what happens in the view into
 * events for callbacks supplied from outside. The setters store the page object, clock and
 * callbacks, and render() then builds models from the page with EventPageRender, passing this
 * widget so the small listener classes can route clicks back into its internal on* methods. Every
 * touch is copied with x cleared and fed to a GestureDetector that reports vertical drag distances
 * through scrollCallback, while a scroll listener reports the first and last visible positions as
 * the user scrolls. While attached, the widget observes requestedOffset to set its bottom padding
 * and keeps that scroll listener registered.
 */
package com.meldalor.event.impl.ui.holder.eventquote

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
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.decorator.InsetItemDecoration
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.commons.ui.widget.itemdecorator.factory.SimpleFrameDrawableFactory
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.commons.ui.vo.eventquote.EventAnchorLinkVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.data.EventProblemStateAction
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.model.EventQuotesPage
import com.meldalor.event.impl.ui.model.ScrollDirection
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.impl.ui.holder.CouponHistoryItemEpoxyModel

class EventPageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Set only by viewObject. render() reads it without a check, so viewObject must come first;
     * the scroll listener tests isInitialized and stays silent until then.
     */
    private lateinit var vo: EventQuotesPage

    internal var clock: IClock? = null

    /**
     * Both callbacks default to no-ops, so events raised before they are set are dropped.
     */
    private var historyUiEventCallback: (event: CouponHistoryIncomingUiEvent) -> Unit = { }
    internal var uiEventCallback: (event: EventIncomingUiEvent) -> Unit = { }

    /**
     * Gets the detector's distanceY truncated to Int, which is positive when the finger moves up.
     */
    private var scrollCallback: (Int) -> Unit = { }

    /**
     * Observed only in onAttachedToWindow, so the LiveData has to be set before the widget is
     * attached to take effect.
     */
    private var requestedOffset: LiveData<Int> = MutableLiveData()
    private val offsetObserver = OffsetObserver()

    fun historyUiEventCallback(historyUiEventCallback: (event: CouponHistoryIncomingUiEvent) -> Unit) {
        this.historyUiEventCallback = historyUiEventCallback
    }

    fun uiEventCallback(uiEventCallback: (event: EventIncomingUiEvent) -> Unit) {
        this.uiEventCallback = uiEventCallback
    }

    fun scrollCallback(scrollCallback: (Int) -> Unit) {
        this.scrollCallback = scrollCallback
    }

    fun requestedOffset(requestedOffset: LiveData<Int>) {
        this.requestedOffset = requestedOffset
    }

    fun viewObject(viewObject: EventQuotesPage) {
        vo = viewObject
    }

    fun clock(clock: IClock) {
        this.clock = clock
    }

    var onLinkClickListener: ((String) -> Unit)? = null

    var onPhoneOrEmailButtonClick: ((String) -> Unit)? = null

    private val detector: GestureDetector

    /**
     * Set by RenderScrollAction. The scroll listener reads it to tell its smooth scrolls apart
     * from user scrolls.
     */
    internal var scroller: RecyclerView.SmoothScroller? = null

    private lateinit var scrollListener: RecyclerView.OnScrollListener

    var onFooterRollClickListener: ((rolled: Boolean) -> Unit)? = null

    /**
     * Needs viewObject to have been called first. Each call rebuilds the models from the current
     * page object.
     */
    fun render() {
        withModels(EventPageRender(vo, this))
    }

    init {
        detector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean = false

            override fun onDown(e: MotionEvent): Boolean = false

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Reports only when the list is at its top or the content moves forward. At offset
                // 0, moving the finger down 12px gives distanceY -12 and callback(-12). The same
                // drag at offset 300 reports nothing. Moving the finger up 8px gives callback(8)
                // at any offset.
                if (computeVerticalScrollOffset() == 0 || distanceY > 0) {
                    scrollCallback.invoke(distanceY.toInt())
                }
                // Neither touch override uses this return value.
                return true
            }

            override fun onLongPress(e: MotionEvent) {}
        })
        setBackgroundColor(context.getColorAttr(R.attr.color_bg_content_100))
        // With long press on, holding still and then moving would stop onScroll. Turning it off
        // keeps press-hold-drag reported.
        detector.setIsLongpressEnabled(false)

        setHasFixedSize(true)
        addItemDecoration(object : InsetItemDecoration() {
            private val inset = dip(4)
            override fun inset(
                viewHolder: RecyclerView.ViewHolder,
                rect: Rect,
                firstItem: Boolean,
                lastItem: Boolean,
                adapterPosition: Int
            ) {
                // Adds 4dp above and below coupon history items only. Every other item gets no
                // inset.
                if ((viewHolder as? EpoxyViewHolder)?.model is CouponHistoryItemEpoxyModel) {
                    rect.top = inset
                    rect.bottom = inset
                }
            }
        })
        addItemDecoration(
            OverlayingItemDecorator(
                SimpleFrameDrawableFactory(
                    context.dip(4).toFloat(),
                    context.getColorAttr(R.attr.color_grey_500_40),
                    context.dip(1),
                    CouponHistoryItemEpoxyModel::class.java
                )
            )
        )

        scrollListener = object : OnScrollListener() {
            // True while a RenderScrollAction smooth scroll is running, so its movement is not
            // reported as user scrolling.
            private var isScrolling = false

            private fun invalidate(dy: Int) {
                val firstPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastPosition =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Both ends must be known. An empty or not yet laid out list reports nothing.
                if (firstPosition == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION) return
                uiEventCallback.invoke(
                    EventIncomingUiEvent.OnTopBottomPositionsChanged(
                        topVisiblePosition = firstPosition,
                        bottomVisiblePosition = lastPosition,
                        isChangedByScroll = true,
                        scrollDirection = if (dy < 0) ScrollDirection.TOP else ScrollDirection.BOTTOM,
                    )
                )
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Recomputed on each state change from the current scroller. With no scroller yet,
                // the return skips the assignment and the flag keeps its last value.
                isScrolling = scroller?.let {
                    it.isRunning || it.isPendingInitialRun
                } ?: return
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reports only after the page is set, when submarkets exist, for vertical movement
                // that is not a smooth scroll in progress. For example, dy = -30 gives direction
                // TOP and dy = 25 gives BOTTOM.
                if (
                    ::vo.isInitialized
                    && vo.areSubmarketsPresent
                    && dy != 0
                    && !isScrolling
                ) {
                    invalidate(dy)
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Works on a pooled copy so the original event reaches super untouched. rawY is
        // screen-relative, so the distances keep tracking the finger even if the view itself moves
        // during the drag. The copy is recycled after use.
        MotionEvent.obtain(e).let {
            it.setLocation(0f, e.rawY)
            detector.onTouchEvent(it)
            it.recycle()
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val copy = MotionEvent.obtain(e)
        copy.setLocation(0f, e.rawY)
        detector.onTouchEvent(copy)
        copy.recycle()
        return super.onTouchEvent(e)
    }

    internal fun onAnchorLinkClickListener(vo: EventAnchorLinkVO) {
        // Marked selectedByUser = false because the tab change comes from a link inside the page,
        // not from the tab bar.
        uiEventCallback.invoke(EventIncomingUiEvent.OnTabSelected(vo.tabId, selectedByUser = false))
    }

    internal fun onProblemStateRetryClickListener(vo: ProblemStateVO) {
        // Only the ACTION_POPULARS tag opens populars. Any other tag, including null, retries the
        // data fetch.
        uiEventCallback.invoke(
            if (vo.tag == EventProblemStateAction.ACTION_POPULARS) EventIncomingUiEvent.OnPopularsClicked
            else EventIncomingUiEvent.RetryFetchDataset
        )
    }

    internal fun onQuoteClickListener(quote: Quote) {
        uiEventCallback.invoke(EventIncomingUiEvent.OnQuoteClicked(quote))
    }

    internal fun onCouponHistoryToggleListener() {
        uiEventCallback.invoke(EventIncomingUiEvent.ToggleCouponHistory)
    }

    internal fun onHistoryUiEventCallback(event: CouponHistoryIncomingUiEvent) {
        historyUiEventCallback.invoke(event)
    }

    override fun onAttachedToWindow() {
        // observeForever is not tied to a lifecycle, so onDetachedFromWindow removes it. Each
        // attach pairs with one detach.
        requestedOffset.observeForever(offsetObserver)
        addOnScrollListener(scrollListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        requestedOffset.removeObserver(offsetObserver)
        removeOnScrollListener(scrollListener)
    }

    private inner class OffsetObserver : Observer<Int> {
        override fun onChanged(value: Int?) {
            // Replaces all padding. Only the bottom takes the value, and null gives 0.
            setPadding(0, 0, 0, value ?: 0)
        }

    }
}
