/*
 * Draws a copy of the header row that governs the top of a vertical RecyclerView over the list,
 * and pushes that copy upward as the next header row scrolls into it. On each frame, onDrawOver
 * takes the first visible child's position and searches back for the nearest header.
 * generateNewStickyHeader binds a fresh view holder for that header, and resizeStickyHeader
 * measures it. The result is cached in currentStickyHeaderInfo along with the width spec it was
 * measured at. Later frames reuse it until the position or the parent width changes, or the
 * adapter reports any change. Rows count as headers when the RecyclerView's adapter, which must be
 * a StickyAdapter, says so of their view type.
 */
package com.meldalor.core.ui.view.adapter.decor

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

/**
 * Sticky headers.
 * Valid only if [LinearLayoutManager.getOrientation] is
 * [RecyclerView.VERTICAL]
 */
class StickyHeaderDecoration(private val adapter: RecyclerView.Adapter<*>) :
    AbstractHideableStickyHeader() {

    /**
     * Cached header view and its adapter position; null means no header is known. In that state
     * the next onDrawOver only rebuilds it and draws nothing that frame.
     */
    private var currentStickyHeaderInfo: StickyHeaderInfo? = null
    /**
     * Exact-width measure spec the cached view was last measured with. generateNewStickyHeader
     * compares it with the parent's current width to decide whether the cache is still valid.
     */
    private var currentWidthSpec: Int = 0

    inner class StickyHeaderInfo(
        val position: Int,
        internal val stickyView: View
    ) {
        /**
         * How many pixels of the header are showing: the full height when drawn at the top, or the
         * incoming header's top while being pushed. Only this class may change it.
         */
        var visibleHeight: Int = 0
            internal set
    }

    init {
        // Any data change, full or item-range, drops the cached header.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentStickyHeaderInfo = null
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                currentStickyHeaderInfo = null
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                currentStickyHeaderInfo = null
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                currentStickyHeaderInfo = null
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                currentStickyHeaderInfo = null
            }
        })
    }

    /**
     * Throws ClassCastException if the RecyclerView's adapter is not a StickyAdapter, and
     * NullPointerException if it has no adapter. The constructor's adapter is not what is checked
     * here.
     */
    private fun getBaseAdapter(parent: RecyclerView): StickyAdapter {
        return parent.adapter?.let { it as? StickyAdapter
            ?: throw ClassCastException("${StickyAdapter::class.java.canonicalName} expected but was ${it::class.java.canonicalName}")
        } ?: throw NullPointerException("\"${StickyAdapter::class.java.canonicalName} expected but was \"null\"")
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // The cast itself throws if the layout manager is not a LinearLayoutManager.
        if ((parent.layoutManager as LinearLayoutManager).orientation !=
            LinearLayoutManager.VERTICAL) {
            throw IllegalStateException("Only vertically oriented " +
                                                "${LinearLayoutManager::class.java.simpleName} is currently " +
                                                "supported"
            )
        }

        parent.getChildAt(0)?.let { view ->
            val currentAdapterPosition = parent.getChildAdapterPosition(view)

            if (currentAdapterPosition == RecyclerView.NO_POSITION ||
                currentAdapterPosition >= parent.adapter!!.itemCount) return

            // The first row is itself a header that still sits below the top edge, so it is
            // visible in place. Nothing is drawn, and the cache is left as it was.
            if (currentAdapterPosition == 0 && getBaseAdapter(parent).isStickyHeader(parent.adapter!!.getItemViewType(currentAdapterPosition)) &&
                view.top > 0) {
                return
            }

            val stickyHeaderInfo = currentStickyHeaderInfo
            if (stickyHeaderInfo != null) {
                var bottomHeader: View? = null
                var bottomHeaderAdapterPosition: Int = RecyclerView.NO_POSITION

                // The cached view is laid out at 0,0 by resizeStickyHeader, so top is 0 and bottom
                // is its measured height.
                val top = stickyHeaderInfo.stickyView.top
                val bottom = stickyHeaderInfo.stickyView.bottom

                // Find a header whose top lies inside the current sticky view
                for (i in 0 until parent.childCount) {
                    val header = parent.getChildAt(i)
                    // A child counts only if its top lies strictly inside the sticky area. For
                    // example, with a 48-pixel header, tops from 1 to 47 match.
                    if (top + 1 <= header.top && bottom - 1 >= header.top) {
                        bottomHeaderAdapterPosition = parent.getChildAdapterPosition(header)
                        if (bottomHeaderAdapterPosition != RecyclerView.NO_POSITION &&
                            parent.getChildViewHolder(header) != null && getBaseAdapter(parent).isStickyHeader(parent.adapter!!.getItemViewType(bottomHeaderAdapterPosition))) {
                            bottomHeader = header
                            break
                        }
                    }

                    // Children come in top-to-bottom order, so once one starts below the sticky
                    // area, no later one can overlap it.
                    if (header.top > bottom) {
                        bottomHeaderAdapterPosition = RecyclerView.NO_POSITION
                        break
                    }
                }

                val nextHeader = bottomHeader
                if (nextHeader != null) {
                    // The overlapping header is the first visible row itself.
                    if (bottomHeaderAdapterPosition == currentAdapterPosition) {
                        // If that row's bottom has not risen above the first child's bottom, the
                        // header is pinned fully at the top. Otherwise the old copy is pushed up
                        // by it.
                        if (nextHeader.bottom >= view.bottom) {
                            currentStickyHeaderInfo =
                                generateNewStickyHeader(parent, bottomHeaderAdapterPosition, currentStickyHeaderInfo)
                            drawStickyView(canvas, currentStickyHeaderInfo)
                        } else {
                            moveStickyView(canvas, nextHeader)
                            onHideHeader?.invoke()
                        }
                    } else {
                        // A different header is entering from below. The governing header is
                        // rebuilt if needed, then shifted up against the incoming one.
                        val nextFutureHeaderPosition = findPreviousHeaderPosition(parent, currentAdapterPosition)

                        if (nextFutureHeaderPosition != RecyclerView.NO_POSITION) {
                            currentStickyHeaderInfo =
                                generateNewStickyHeader(parent, nextFutureHeaderPosition, currentStickyHeaderInfo)
                            moveStickyView(canvas, nextHeader)
                            onHideHeader?.invoke()
                        } else {
                            currentStickyHeaderInfo = null
                            onHideHeader?.invoke()
                        }
                    }
                } else {
                    // Nothing is entering the sticky area, so the governing header is drawn fully
                    // at the top.
                    val nextFutureHeaderPosition = findPreviousHeaderPosition(parent, currentAdapterPosition)

                    if (nextFutureHeaderPosition != RecyclerView.NO_POSITION) {
                        currentStickyHeaderInfo =
                            generateNewStickyHeader(parent, nextFutureHeaderPosition, currentStickyHeaderInfo)
                        drawStickyView(canvas, currentStickyHeaderInfo)
                    } else {
                        currentStickyHeaderInfo = null
                        onHideHeader?.invoke()
                    }
                }
            } else {
                val nextFutureHeaderPosition = findPreviousHeaderPosition(parent, currentAdapterPosition)

                if (nextFutureHeaderPosition != RecyclerView.NO_POSITION) {
                    currentStickyHeaderInfo =
                        generateNewStickyHeader(parent, nextFutureHeaderPosition, currentStickyHeaderInfo)
                }
            }
        }
    }

    private fun findPreviousHeaderPosition(parent: RecyclerView, currentPositionInAdapter: Int): Int {
        // Scans backward from the current position, clamped to the last item, and returns the
        // first header found. For example, with headers at 0 and 5 and a current position of 7,
        // this checks 7, 6, then returns 5. It yields NO_POSITION when no header exists at or
        // before the current position.
        return (min(currentPositionInAdapter, parent.adapter!!.itemCount - 1) downTo 0).find {
            getBaseAdapter(parent).isStickyHeader(parent.adapter!!.getItemViewType(it))
        } ?: RecyclerView.NO_POSITION
    }

    private fun generateNewStickyHeader(
        parent: RecyclerView, position: Int, defaultStickyHeaderInfo: StickyHeaderInfo?): StickyHeaderInfo? {
        // Reuses the cache only when both the parent width and the position are unchanged.
        // Otherwise a new holder is created and bound on every call.
        if (currentWidthSpec == View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            && position == currentStickyHeaderInfo?.position) return defaultStickyHeaderInfo

        // The holder is created by the constructor's adapter but bound through the RecyclerView's
        // adapter with no payloads, so both must describe the same items.
        val stickyHeaderViewHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        (parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>)?.
            onBindViewHolder(stickyHeaderViewHolder, position, emptyList())

        val view = stickyHeaderViewHolder.itemView
        resizeStickyHeader(parent, view)

        return StickyHeaderInfo(position, view)
    }

    private fun moveStickyView(canvas: Canvas, nextFutureStickyHeader: View) {
        currentStickyHeaderInfo?.let {
            canvas.save()
            // Shifts the header so its bottom meets the incoming header's top. For example, with a
            // height of 48 and an incoming top of 30, it translates by -18, leaving 30 pixels
            // visible.
            canvas.translate(0f, (nextFutureStickyHeader.top - it.stickyView.height).toFloat())
            it.stickyView.draw(canvas)
            it.visibleHeight = nextFutureStickyHeader.top
            canvas.restore()
        }
    }

    private fun drawStickyView(canvas: Canvas, stickyHeaderInfo: StickyHeaderInfo?) {
        stickyHeaderInfo?.let {
            // With a show callback set, the header is not drawn on the canvas and visibleHeight is
            // left unchanged. The callback only receives the position.
            if (onShowHeader == null) {
                canvas.save()
                canvas.translate(0f, 0f)
                it.stickyView.draw(canvas)
                it.visibleHeight = it.stickyView.height
                canvas.restore()
            } else {
                onShowHeader?.invoke(it.position)
            }
        }
    }

    private fun resizeStickyHeader(parent: ViewGroup, view: View) {
        currentWidthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Height is left unspecified so the header takes its own wrapped height rather than the
        // list's height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Subtracts the parent's horizontal padding and applies the header's own layout width, so
        // a match-parent header fills the padded width.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(currentWidthSpec,
                                                           parent.paddingLeft + parent.paddingRight,
                                                           view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                                                            parent.paddingTop + parent.paddingBottom,
                                                            view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        // Placing it at 0,0 is what makes the stickyView top and bottom in onDrawOver equal 0 and
        // the measured height.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
