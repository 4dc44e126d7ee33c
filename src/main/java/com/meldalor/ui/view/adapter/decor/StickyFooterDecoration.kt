/*
 * Draws a footer-style sticky item at the bottom of a vertical RecyclerView by scanning from the
 * last visible child to the next sticky position in the adapter. onDrawOver decides each frame
 * which sticky position applies and builds and caches a bound, measured copy of that item's view
 * in currentStickyHeaderInfo through generateNewStickyHeader. It reports the result through
 * onShowHeader or onHideHeader. When a sticky child scrolls into the bottom band, the cached view
 * is drawn on the canvas directly below that child. The cache is dropped on a full data change and
 * rebuilt whenever the width spec or the position changes.
 */
package com.meldalor.ui.view.adapter.decor

import android.graphics.Canvas
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.core.ui.view.adapter.decor.AbstractHideableStickyHeader
import org.jetbrains.anko.childrenSequence

// todo try to combine with header
/**
 * Draws sticky views on bottom of view when position is on footer's
 *
 * offsetY - optional function for providing Y position which
 * will be offset, e.g. BottomSheet top
 */
class StickyFooterDecoration<T>(
        private val adapter: BaseAdapter<T, RecyclerView.ViewHolder>,
        private val offsetY: (() -> Int?)? = null,
        private val onClick: ((T) -> Unit)? = null) : AbstractHideableStickyHeader() {

    /**
     * Holds the cached sticky view for one adapter position; visibleHeight is written only by
     * moveStickyView.
     */
    inner class StickyHeaderInfo(
            val position: Int,
            val parent: View,
            internal val stickyView: View) {
        var visibleHeight = 0
            internal set
    }

    /**
     * Lets drawStickyView re-run onDrawOver once, on the first frame that reports a sticky
     * position.
     */
    private var isFirstDraw: Boolean = true
    private var currentStickyHeaderInfo: StickyHeaderInfo? = null
    /**
     * Width spec last used for measuring, compared in generateNewStickyHeader to decide whether
     * the cached view can be reused.
     */
    private var currentWidthSpec = 0

    init {
        // Only onChanged clears the cache; range-change callbacks are not overridden, so they keep
        // the cached view.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentStickyHeaderInfo = null
            }
        })
    }

    /**
     * Throws NullPointerException when the RecyclerView has no adapter and ClassCastException when
     * it is not a BaseAdapter.
     */
    private fun getBaseAdapter(recyclerView: RecyclerView): BaseAdapter<*, *> {
        // todo move to commons extension
        val adapter = recyclerView.adapter ?: throw NullPointerException("\"${BaseAdapter::class.java.canonicalName} expected but was \"null\"")
        return if (adapter is BaseAdapter<*, *>) {
            adapter
        } else {
            throw ClassCastException("${BaseAdapter::class.java.canonicalName} expected but was ${adapter::class.java.canonicalName}")
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // A layout manager that is not a LinearLayoutManager fails on the cast; a horizontal one
        // fails the check with IllegalStateException.
        check((parent.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL) {
            "Only vertically oriented ${LinearLayoutManager::class.java.simpleName} is currently supported"
        }

        fun Int.isSticky() = getBaseAdapter(parent).isStickyHeader(parent.adapter!!.getItemViewType(this))
        fun Int.nextNonNullFooter() = findNextFooterPosition(parent, this).takeIf { it != -1 }
        fun Int.generateStickyHeader() = generateNewStickyHeader(parent, this)
        fun drawSticky() = drawStickyView(canvas, parent, state)
        fun View.moveStickyHeader() = moveStickyView(canvas, parent, this)

        // The bottom-most attached child is the anchor, and the footer search starts from its
        // adapter position.
        val footerBot = parent.getChildAt(parent.childCount - 1) ?: return
        val childPosition = parent.getChildAdapterPosition(footerBot)
        if (childPosition == RecyclerView.NO_POSITION) return
        // Skips the frame when the only anchor is a sticky item at position 0 that already reaches
        // past the bottom edge.
        if (childPosition == 0 && childPosition.isSticky() && footerBot.bottom > parent.height) return

        currentStickyHeaderInfo?.run {
            // The band the sticky view would occupy at the bottom, lifted by offsetY; stickyView
            // is laid out at 0,0, so its top is 0 and its bottom is its height.
            val headerY = parent.height - stickyView.height - (offsetY?.invoke() ?: 0)
            val stickyHeaderHeightFromTop = headerY + stickyView.top
            val stickyHeaderHeightFromBot = headerY + stickyView.bottom

            // child footer whose bottom lies inside the current sticky footer and which has another footer after it
            var futureStickyHeader: Pair<View, Int>? = null
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // Matches children whose bottom lies strictly inside the band, e.g. parent height
                // 1000, view height 100, no offset: bottoms 901 to 999.
                if (child.bottom in stickyHeaderHeightFromTop + 1 until stickyHeaderHeightFromBot) {
                    val futurePosition = parent.getChildAdapterPosition(child)
                    if (futurePosition != RecyclerView.NO_POSITION && parent.getChildViewHolder(child) != null && futurePosition.isSticky()
                            && (futurePosition + 1 until parent.adapter!!.itemCount).any { it.nextNonNullFooter() != null }) {
                        onHideHeader?.invoke()
                        futureStickyHeader = child to futurePosition
                        break
                    }
                    // A non-qualifying child in the band still hides the header when exactly one
                    // sticky child is visible.
                    if (parent.childrenSequence().toList().one { parent.getChildAdapterPosition(it).isSticky() }) {
                        onHideHeader?.invoke()
                    }
                }
                // Children are laid out top to bottom, so nothing past the band can match.
                if (child.top > stickyHeaderHeightFromBot) break
            }

            futureStickyHeader?.run {
                // The incoming sticky child is itself the anchor: it becomes the sticky item once
                // its top reaches the band top without offset; otherwise the cached view is drawn
                // under it.
                if (second == childPosition) {
                    if (first.top <= stickyView.top + parent.height - stickyView.height) {
                        currentStickyHeaderInfo = second.generateStickyHeader()
                        drawSticky()
                    } else {
                        first.moveStickyHeader()
                        onHideHeader?.invoke()
                    }
                } else {
                    // A different child is entering: the next footer from the anchor is cached and
                    // drawn under that child, or the cache is cleared if there is none.
                    childPosition.nextNonNullFooter()?.let { footer ->
                        currentStickyHeaderInfo = footer.generateStickyHeader()
                        first.moveStickyHeader()
                        onHideHeader?.invoke()
                    } ?: {
                        currentStickyHeaderInfo = null
                        onHideHeader?.invoke()
                    }()
                }
            } ?: run {
                // No sticky child is in the band; the second-to-last child decides whether an
                // earlier footer should stay.
                val prevItem: View? = parent.getChildAt(parent.childCount - 2)
                val prevItemPos = prevItem?.let { parent.getChildAdapterPosition(it) }
                val prevHeader = childPosition.nextNonNullFooter()
                // Used only when that child reaches the band bottom and resolves to a different
                // footer than the anchor.
                val prevPrevHeader = prevItemPos?.nextNonNullFooter()?.takeIf { prevItem != null && prevItem.bottom >= stickyHeaderHeightFromBot && prevHeader != it }

                prevPrevHeader?.run {
                    currentStickyHeaderInfo = prevPrevHeader.generateStickyHeader()
                    drawSticky()
                    if (!parent.childrenSequence().any { parent.getChildAdapterPosition(it).isSticky() }) {
                        onHideHeader?.invoke()
                    }
                } ?: prevHeader?.let {
                    currentStickyHeaderInfo = prevHeader.generateStickyHeader()
                    drawSticky()
                }
            }
        } ?: run {
            // No cached view yet: build one for the first sticky position at or after the anchor.
            childPosition.nextNonNullFooter()?.let { footer ->
                currentStickyHeaderInfo = footer.generateStickyHeader()
                drawSticky()
            }
        }
    }

    /**
     * True only when exactly one element matches.
     */
    fun <E> Iterable<E>.one(filter: (E) -> Boolean) = filter(filter).size == 1

    /**
     * Linear scan from the given position inclusive; returns NO_POSITION (-1) when no later item
     * is sticky.
     */
    private fun findNextFooterPosition(parent: RecyclerView, currentPositionInAdapter: Int): Int {
        for (i in currentPositionInAdapter until parent.adapter!!.itemCount) {
            if (getBaseAdapter(parent).isStickyHeader(parent.adapter!!.getItemViewType(i))) {
                return i
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Creates a fresh holder through the adapter and binds it at the given position. The cached
     * info is returned unchanged when it already covers that position at the same width.
     */
    private fun generateNewStickyHeader(parent: RecyclerView, position: Int): StickyHeaderInfo? {
        // the current sticky view is reused while width and position stay the same
        if (currentWidthSpec != View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY) || currentStickyHeaderInfo == null || position != currentStickyHeaderInfo?.position) {
            val holder = getBaseAdapter(parent).onCreateViewHolder(parent, getBaseAdapter(parent).getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            val footer = holder.itemView
            // The click reads the constructor adapter's items at the position cached when the
            // click happens, not the position this view was built for.
            footer.setOnClickListener {
                val item = adapter.items[currentStickyHeaderInfo!!.position]
                onClick?.invoke(item)
            }
            resizeStickyHeader(parent, footer)
            return StickyHeaderInfo(position, parent, footer)
        } else {
            return currentStickyHeaderInfo
        }
    }

    /**
     * Draws the cached view with its top at the given child's bottom. With height 1000, no offset
     * and child bottom 900, headerY is 100, the translation is 900 and visibleHeight becomes 100.
     */
    private fun moveStickyView(canvas: Canvas, parent: RecyclerView, prevFutureStickyHeader: View) {
        currentStickyHeaderInfo?.let { footer ->
            val headerY = parent.height - prevFutureStickyHeader.bottom - (offsetY?.invoke() ?: 0)

            canvas.save()
            // The save is matched by a restore below, so the translation applies only to this draw.
            canvas.translate(0.0f, (parent.height - (offsetY?.invoke() ?: 0)) - headerY.toFloat())
            footer.stickyView.draw(canvas)
            canvas.restore()
            footer.visibleHeight = headerY
        }
    }

    /**
     * Draws nothing on the canvas; it only reports the cached position through onShowHeader, and
     * on the first call it runs onDrawOver again.
     */
    private fun drawStickyView(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        currentStickyHeaderInfo?.let {
            onShowHeader?.invoke(it.position)
        }
        if (isFirstDraw) {
            isFirstDraw = false
            onDrawOver(canvas, parent, state)
        }
    }

    /**
     * Width is the parent width exactly and height is unconstrained. Both are reduced by the
     * parent padding and resolved against the view's layout params, so the view is measured before
     * it is drawn or its height is read.
     */
    private fun resizeStickyHeader(parent: ViewGroup, stickyHeader: View) {
        currentWidthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height - (offsetY?.invoke() ?: 0), View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(currentWidthSpec, parent.paddingLeft + parent.paddingRight, stickyHeader.layoutParams.width)
        val childheightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, stickyHeader.layoutParams.height)

        stickyHeader.measure(childWidthSpec, childheightSpec)

        // Laid out at the origin, so top is 0 and bottom equals the measured height, as onDrawOver
        // assumes.
        stickyHeader.layout(0, 0, stickyHeader.measuredWidth, stickyHeader.measuredHeight)
    }
}
