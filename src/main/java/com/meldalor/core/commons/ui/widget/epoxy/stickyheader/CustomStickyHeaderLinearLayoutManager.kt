package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import android.content.Context
import android.graphics.PointF
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.BaseEpoxyAdapter
import kotlinx.parcelize.Parcelize

/**
 * Pins the header of the section at the top edge (Epoxy's sticky header layout manager), with the
 * header lookup, the pinned view and the pending scroll open to the callers that scroll below it.
 */
class CustomStickyHeaderLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var adapter: BaseEpoxyAdapter? = null

    private var translationX: Float = 0f
    private var translationY: Float = 0f

    // Header positions, sorted.
    private val headerPositions = mutableListOf<Int>()
    private val headerPositionsObserver = HeaderPositionsAdapterDataObserver()

    /**
     * The pinned header view, or null when no header is pinned.
     */
    var stickyHeader: View? = null
        private set
    private var stickyHeaderPosition = RecyclerView.NO_POSITION

    // A scroll waiting for the sticky header to be laid out.
    internal var scrollPosition = RecyclerView.NO_POSITION
        private set
    internal var scrollOffset = INVALID_OFFSET
        private set

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        adapter?.unregisterAdapterDataObserver(headerPositionsObserver)
        if (newAdapter is BaseEpoxyAdapter) {
            adapter = newAdapter.also { it.registerAdapterDataObserver(headerPositionsObserver) }
            headerPositionsObserver.onChanged()
        } else {
            adapter = null
            headerPositions.clear()
        }
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedState(super.onSaveInstanceState(), scrollPosition, scrollOffset)

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is SavedState) {
            scrollPosition = parcelable.scrollPosition
            scrollOffset = parcelable.scrollOffset
            super.onRestoreInstanceState(parcelable.superState)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State?): Int {
        val scrolled = restoreView { super.scrollVerticallyBy(dy, recycler, state) }
        if (scrolled != 0) updateStickyHeader(recycler, false)
        return scrolled
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State?): Int {
        val scrolled = restoreView { super.scrollHorizontallyBy(dx, recycler, state) }
        if (scrolled != 0) updateStickyHeader(recycler, false)
        return scrolled
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        restoreView { super.onLayoutChildren(recycler, state) }
        if (!state.isPreLayout) updateStickyHeader(recycler, true)
    }

    override fun scrollToPosition(position: Int) = scrollToPositionWithOffset(position, INVALID_OFFSET)

    override fun scrollToPositionWithOffset(position: Int, offset: Int) = scrollToPositionWithOffset(position, offset, true)

    fun scrollToPositionWithOffset(position: Int, offset: Int, adjustForStickyHeader: Boolean) {
        // Any pending scroll is replaced by this one.
        setScrollState(RecyclerView.NO_POSITION, INVALID_OFFSET)

        if (!adjustForStickyHeader) {
            super.scrollToPositionWithOffset(position, offset)
            return
        }

        // No header above, or the position is a header itself.
        val headerIndex = findHeaderIndexOrBefore(position)
        if (headerIndex == -1 || findHeaderIndex(position) != -1) {
            super.scrollToPositionWithOffset(position, offset)
            return
        }

        // Right below a header: scroll to the header.
        if (findHeaderIndex(position - 1) != -1) {
            super.scrollToPositionWithOffset(position - 1, offset)
            return
        }

        // The pinned header is the one of this position: scroll below it.
        val header = stickyHeader
        if (header != null && headerIndex == findHeaderIndex(stickyHeaderPosition)) {
            val adjustedOffset = (if (offset != INVALID_OFFSET) offset else 0) + header.height
            super.scrollToPositionWithOffset(position, adjustedOffset)
            return
        }

        // Scroll now to get the header created, and again once it is laid out.
        setScrollState(position, offset)
        super.scrollToPositionWithOffset(position, offset)
    }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = restoreView { super.computeVerticalScrollExtent(state) }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = restoreView { super.computeVerticalScrollOffset(state) }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = restoreView { super.computeVerticalScrollRange(state) }

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int = restoreView { super.computeHorizontalScrollExtent(state) }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int = restoreView { super.computeHorizontalScrollOffset(state) }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int = restoreView { super.computeHorizontalScrollRange(state) }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        restoreView { super.computeScrollVectorForPosition(targetPosition) }

    override fun onFocusSearchFailed(
        focused: View,
        focusDirection: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? = restoreView { super.onFocusSearchFailed(focused, focusDirection, recycler, state) }

    // The sticky header is detached while LinearLayoutManager works, so it never counts as a child.
    private fun <T> restoreView(task: () -> T): T {
        stickyHeader?.let(this::detachView)
        val result = task()
        stickyHeader?.let(this::attachView)
        return result
    }

    fun setStickyHeaderTranslationY(translationY: Float) {
        this.translationY = translationY
        requestLayout()
    }

    fun setStickyHeaderTranslationX(translationX: Float) {
        this.translationX = translationX
        requestLayout()
    }

    fun isStickyHeader(view: View): Boolean = view === stickyHeader

    private fun updateStickyHeader(recycler: RecyclerView.Recycler, layout: Boolean) {
        val headerCount = headerPositions.size
        val childCount = childCount
        if (headerCount > 0 && childCount > 0) {
            // The first child that is still on screen anchors the lookup.
            var anchorView: View? = null
            var anchorIndex = -1
            var anchorPos = -1
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val params = child.layoutParams as RecyclerView.LayoutParams
                if (isViewValidAnchor(child, params)) {
                    anchorView = child
                    anchorIndex = i
                    anchorPos = params.viewAdapterPosition
                    break
                }
            }
            if (anchorView != null && anchorPos != -1) {
                val headerIndex = findHeaderIndexOrBefore(anchorPos)
                val headerPos = if (headerIndex != -1) headerPositions[headerIndex] else -1
                val nextHeaderPos = if (headerCount > headerIndex + 1) headerPositions[headerIndex + 1] else -1

                // A header is pinned when there is one, it has reached the edge or is not the
                // anchor, and another header does not follow it right away.
                if (headerPos != -1 &&
                    (headerPos != anchorPos || isViewOnBoundary(anchorView)) &&
                    nextHeaderPos != headerPos + 1
                ) {
                    // A pinned header of another view type is scrapped first.
                    val currentHeader = stickyHeader
                    if (currentHeader != null && getItemViewType(currentHeader) != adapter?.getItemViewType(headerPos)) {
                        scrapStickyHeader(recycler)
                    }

                    if (stickyHeader == null) createStickyHeader(recycler, headerPos)

                    val header = stickyHeader ?: return
                    if (layout || getPosition(header) != headerPos) bindStickyHeader(recycler, header, headerPos)

                    // The next header pushes the pinned one out of the way.
                    val nextHeaderView: View? = if (nextHeaderPos != -1) {
                        getChildAt(anchorIndex + (nextHeaderPos - anchorPos)).takeIf { it !== header }
                    } else {
                        null
                    }
                    header.translationX = getX(header, nextHeaderView)
                    header.translationY = getY(header, nextHeaderView)
                    return
                }
            }
        }

        if (stickyHeader != null) scrapStickyHeader(recycler)
    }

    private fun createStickyHeader(recycler: RecyclerView.Recycler, position: Int) {
        val header = recycler.getViewForPosition(position)
        adapter?.setupStickyHeaderView(header)

        // Added as a child, detached and reattached around every fill, and ignored by the recycler.
        addView(header)
        measureAndLayout(header)
        ignoreView(header)

        stickyHeader = header
        stickyHeaderPosition = position
    }

    private fun bindStickyHeader(recycler: RecyclerView.Recycler, header: View, position: Int) {
        recycler.bindViewToPosition(header, position)
        stickyHeaderPosition = position
        measureAndLayout(header)

        // A pending scroll runs again once the header is laid out, now knowing its height.
        if (scrollPosition != RecyclerView.NO_POSITION) {
            header.viewTreeObserver.addOnGlobalLayoutListener(CustomStickyHeaderScrollListener(header, this))
        }
    }

    private fun measureAndLayout(header: View) {
        measureChildWithMargins(header, 0, 0)
        when (orientation) {
            VERTICAL -> header.layout(paddingLeft, 0, width - paddingRight, header.measuredHeight)
            else -> header.layout(0, paddingTop, header.measuredWidth, height - paddingBottom)
        }
    }

    private fun scrapStickyHeader(recycler: RecyclerView.Recycler?) {
        val header = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION

        header.translationX = 0f
        header.translationY = 0f

        adapter?.teardownStickyHeaderView(header)

        // Given back to the recycler.
        stopIgnoringView(header)
        removeView(header)
        recycler?.recycleView(header)
    }

    private fun isViewValidAnchor(view: View, params: RecyclerView.LayoutParams): Boolean =
        if (!params.isItemRemoved && !params.isViewInvalid) {
            if (orientation == VERTICAL) {
                if (reverseLayout) view.top + view.translationY <= height + translationY
                else view.bottom - view.translationY >= translationY
            } else {
                if (reverseLayout) view.left + view.translationX <= width + translationX
                else view.right - view.translationX >= translationX
            }
        } else {
            false
        }

    private fun isViewOnBoundary(view: View): Boolean =
        if (orientation == VERTICAL) {
            if (reverseLayout) view.bottom - view.translationY > height + translationY
            else view.top + view.translationY < translationY
        } else {
            if (reverseLayout) view.right - view.translationX > width + translationX
            else view.left + view.translationX < translationX
        }

    private fun getY(headerView: View, nextHeaderView: View?): Float {
        if (orientation != VERTICAL) return translationY
        var y = translationY
        if (reverseLayout) y += (height - headerView.height).toFloat()
        if (nextHeaderView != null) {
            val params = nextHeaderView.layoutParams as? ViewGroup.MarginLayoutParams
            y = if (reverseLayout) {
                (nextHeaderView.bottom + (params?.bottomMargin ?: 0)).toFloat().coerceAtLeast(y)
            } else {
                (nextHeaderView.top - (params?.topMargin ?: 0) - headerView.height).toFloat().coerceAtMost(y)
            }
        }
        return y
    }

    private fun getX(headerView: View, nextHeaderView: View?): Float {
        if (orientation == VERTICAL) return translationX
        var x = translationX
        if (reverseLayout) x += (width - headerView.width).toFloat()
        if (nextHeaderView != null) {
            val params = nextHeaderView.layoutParams as? ViewGroup.MarginLayoutParams
            x = if (reverseLayout) {
                (nextHeaderView.right + (params?.rightMargin ?: 0)).toFloat().coerceAtLeast(x)
            } else {
                (nextHeaderView.left - (params?.leftMargin ?: 0) - headerView.width).toFloat().coerceAtMost(x)
            }
        }
        return x
    }

    // Index of the header at position, or -1.
    private fun findHeaderIndex(position: Int): Int {
        var low = 0
        var high = headerPositions.size - 1
        while (low <= high) {
            val middle = (low + high) / 2
            when {
                headerPositions[middle] > position -> high = middle - 1
                headerPositions[middle] < position -> low = middle + 1
                else -> return middle
            }
        }
        return -1
    }

    /**
     * Index of the header at position or the closest one before it, or -1 when none is.
     */
    fun findHeaderIndexOrBefore(position: Int): Int {
        var low = 0
        var high = headerPositions.size - 1
        while (low <= high) {
            val middle = (low + high) / 2
            when {
                headerPositions[middle] > position -> high = middle - 1
                middle < headerPositions.size - 1 && headerPositions[middle + 1] <= position -> low = middle + 1
                else -> return middle
            }
        }
        return -1
    }

    // Index of the header at position or the closest one after it, or -1.
    private fun findHeaderIndexOrNext(position: Int): Int {
        var low = 0
        var high = headerPositions.size - 1
        while (low <= high) {
            val middle = (low + high) / 2
            when {
                middle > 0 && headerPositions[middle - 1] >= position -> high = middle - 1
                headerPositions[middle] < position -> low = middle + 1
                else -> return middle
            }
        }
        return -1
    }

    internal fun setScrollState(position: Int, offset: Int) {
        scrollPosition = position
        scrollOffset = offset
    }

    @Parcelize
    data class SavedState(
        val superState: Parcelable?,
        val scrollPosition: Int,
        val scrollOffset: Int
    ) : Parcelable

    private inner class HeaderPositionsAdapterDataObserver : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            // No hint of what changed, so the adapter is read again.
            headerPositions.clear()
            val itemCount = adapter?.itemCount ?: 0
            for (i in 0 until itemCount) {
                if (adapter?.isStickyHeader(i) == true) headerPositions.add(i)
            }
            // A pinned header whose entry is gone is dropped at once; a layout follows.
            if (stickyHeader != null && !headerPositions.contains(stickyHeaderPosition)) scrapStickyHeader(null)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Headers below move down.
            val headerCount = headerPositions.size
            if (headerCount > 0) {
                var i = findHeaderIndexOrNext(positionStart)
                while (i != -1 && i < headerCount) {
                    headerPositions[i] = headerPositions[i] + itemCount
                    i++
                }
            }
            for (i in positionStart until positionStart + itemCount) {
                if (adapter?.isStickyHeader(i) == true) {
                    val headerIndex = findHeaderIndexOrNext(i)
                    if (headerIndex != -1) headerPositions.add(headerIndex, i) else headerPositions.add(i)
                }
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            var headerCount = headerPositions.size
            if (headerCount > 0) {
                for (i in positionStart + itemCount - 1 downTo positionStart) {
                    val index = findHeaderIndex(i)
                    if (index != -1) {
                        headerPositions.removeAt(index)
                        headerCount--
                    }
                }
                if (stickyHeader != null && !headerPositions.contains(stickyHeaderPosition)) scrapStickyHeader(null)
                // Headers below move up.
                var i = findHeaderIndexOrNext(positionStart + itemCount)
                while (i != -1 && i < headerCount) {
                    headerPositions[i] = headerPositions[i] - itemCount
                    i++
                }
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Moved headers shift by toPosition - fromPosition, the ones in between by itemCount.
            val headerCount = headerPositions.size
            if (headerCount > 0) {
                if (fromPosition < toPosition) {
                    var i = findHeaderIndexOrNext(fromPosition)
                    while (i != -1 && i < headerCount) {
                        val headerPos = headerPositions[i]
                        if (headerPos >= fromPosition && headerPos < fromPosition + itemCount) {
                            headerPositions[i] = headerPos + (toPosition - fromPosition)
                            sortHeaderAtIndex(i)
                        } else if (headerPos >= fromPosition + itemCount && headerPos <= toPosition) {
                            headerPositions[i] = headerPos - itemCount
                            sortHeaderAtIndex(i)
                        } else {
                            break
                        }
                        i++
                    }
                } else {
                    var i = findHeaderIndexOrNext(toPosition)
                    while (i != -1 && i < headerCount) {
                        val headerPos = headerPositions[i]
                        if (headerPos >= fromPosition && headerPos < fromPosition + itemCount) {
                            headerPositions[i] = headerPos + (toPosition - fromPosition)
                            sortHeaderAtIndex(i)
                        } else if (headerPos in toPosition..fromPosition) {
                            headerPositions[i] = headerPos + itemCount
                            sortHeaderAtIndex(i)
                        } else {
                            break
                        }
                        i++
                    }
                }
            }
        }

        private fun sortHeaderAtIndex(index: Int) {
            val headerPos = headerPositions.removeAt(index)
            val headerIndex = findHeaderIndexOrNext(headerPos)
            if (headerIndex != -1) headerPositions.add(headerIndex, headerPos) else headerPositions.add(headerPos)
        }
    }
}
