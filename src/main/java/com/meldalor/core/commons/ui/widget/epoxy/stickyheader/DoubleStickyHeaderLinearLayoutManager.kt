/*
 * Pins up to two levels of list items to the leading edge of a LinearLayoutManager list: a header
 * (drawn at z 2) and a sub header beneath it (z 1). An inner adapter observer rebuilds sorted
 * lists of header and sub header positions by asking the attached
 * DoubleStickyHeaderEpoxyRecyclerView's callbacks about every position. After each scroll or real
 * layout pass, the header is updated first, then the sub header, because the sub header's anchor
 * and offset read the header view's bounds and translation. The pinned views stay children of the
 * list, so restoreView detaches them around every LinearLayoutManager call that counts or measures
 * children. It then reattaches them at the end, so list items keep the lower child indexes.
 */
package com.meldalor.core.commons.ui.widget.epoxy.stickyheader

import android.content.Context
import android.graphics.PointF
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.BaseEpoxyAdapter
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import kotlinx.parcelize.Parcelize
import timber.log.Timber

// todo: adapted to one sub header
class DoubleStickyHeaderLinearLayoutManager @JvmOverloads constructor(
    context: Context,

    orientation: Int = RecyclerView.VERTICAL,

    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * A pinned view and the adapter position it is bound to; position is rewritten when the same
     * view is rebound to another header.
     */
    class Header(
        val view: View,
        var position: Int
    )

    /**
     * Called with the new Header when one is created and with null when it is scrapped; sub header
     * changes are not reported here.
     */
    var onHeaderChangedListener: OnHeaderChangedListener? = null

    /**
     * Resolved on each read, so it is null whenever no DoubleStickyHeaderEpoxyRecyclerView is
     * attached, and the observer then records no positions.
     */
    private val headerCallbacks: DoubleStickyHeaderCallbacks?
        get() = recyclerView?.getDoubleStickyHeaderCallbacks()

    /**
     * Assigned only when the attached view has the double sticky header type; any other
     * RecyclerView leaves it null.
     */
    private var recyclerView: DoubleStickyHeaderEpoxyRecyclerView? = null

    private var adapter: BaseEpoxyAdapter? = null

    private var header: Header? = null

    private var subHeader: Header? = null

    /**
     * Ascending, because the observer appends positions in adapter order; both binary searches
     * depend on that order.
     */
    private val headerPositions = mutableListOf<Int>()

    private val subHeaderPositions = mutableListOf<Int>()

    /**
     * Merged ascending list of both kinds; a position that is both a header and a sub header
     * appears twice.
     */
    private val headersAndSubHeaders = mutableListOf<Int>()

    private val headerPositionsObserver = HeaderPositionsAdapterDataObserver()

    /**
     * Scroll target waiting to be reapplied once a header is bound; NO_POSITION means nothing is
     * pending.
     */
    internal var scrollPosition = RecyclerView.NO_POSITION
    internal var scrollOffset = INVALID_OFFSET

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
        if (view is DoubleStickyHeaderEpoxyRecyclerView) {
            recyclerView = view
            headerPositionsObserver.onChanged()
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // With recyclerView cleared, headerCallbacks becomes null, so any later recompute before
        // reattachment empties the position lists.
        recyclerView = null
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        // The observer is removed from the previous adapter first, so it is never registered on
        // two adapters at once.
        adapter?.unregisterAdapterDataObserver(headerPositionsObserver)

        // Only Epoxy adapters are tracked; for any other adapter the lists are emptied, and the
        // next update pass scraps pinned views because the header counts are zero.
        if (newAdapter is BaseEpoxyAdapter) {
            adapter = newAdapter.also {
                it.registerAdapterDataObserver(headerPositionsObserver)
            }
            headerPositionsObserver.onChanged()
        } else {
            adapter = null
            headerPositions.clear()
            subHeaderPositions.clear()
            headersAndSubHeaders.clear()
        }
    }

    /**
     * The pending scroll target is stored next to LinearLayoutManager's own state, so a restore
     * pending at save time survives recreation.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), scrollPosition, scrollOffset)
    }

    /**
     * A parcelable that is not SavedState is ignored completely, including the superclass state.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is SavedState) {
            scrollPosition = parcelable.scrollPosition
            scrollOffset = parcelable.scrollOffset
            super.onRestoreInstanceState(parcelable.superState)
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State?
    ): Int {
        // The pinned views are detached during the scroll so LinearLayoutManager fills and offsets
        // only list items; they are refreshed only if the list actually moved, without a forced
        // rebind.
        val delta = restoreView { super.scrollVerticallyBy(dy, recycler, state) }
        if (delta != 0) updateStickyHeaders(recycler, false)
        return delta
    }

    public override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State?
    ): Int {
        val delta = restoreView { super.scrollHorizontallyBy(dx, recycler, state) }
        if (delta != 0) updateStickyHeaders(recycler, false)
        return delta
    }

    /**
     * Pinned views are children too, so they are detached while the superclass searches children
     * for visible positions.
     */
    override fun findLastVisibleItemPosition(): Int {
        return restoreView { super.findLastVisibleItemPosition() }
    }

    override fun findFirstVisibleItemPosition(): Int {
        return restoreView { super.findFirstVisibleItemPosition() }
    }

    override fun findFirstCompletelyVisibleItemPosition(): Int {
        return restoreView { super.findFirstCompletelyVisibleItemPosition() }
    }

    override fun findLastCompletelyVisibleItemPosition(): Int {
        return restoreView { super.findLastCompletelyVisibleItemPosition() }
    }

    /**
     * Pinned views are never recycled from here even when LinearLayoutManager trims off-screen
     * children; only the scrap functions remove them.
     */
    override fun removeAndRecycleViewAt(index: Int, recycler: RecyclerView.Recycler) {
        val view = getChildAt(index)
        if (view != subHeader?.view && view != header?.view) {
            removeViewAt(index)
            recycler.recycleView(view!!)
        }
    }

    /**
     * Exceptions from layout are logged and swallowed. Sticky views are skipped during pre-layout
     * and forced to rebind on real passes, so data changes reach the pinned copies.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            restoreView { super.onLayoutChildren(recycler, state) }
            if (!state.isPreLayout) updateStickyHeaders(recycler, true)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Goes through the sticky-aware path with no explicit offset.
     */
    override fun scrollToPosition(position: Int) {
        scrollToPositionWithOffset(position, INVALID_OFFSET)
    }

    /**
     * Public scroll calls always adjust for the pinned header; only the private overload can skip
     * that.
     */
    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        scrollToPositionWithOffset(position, offset, true)
    }

    /**
     * Clears any pending restore, then picks the target. For example, with headers at 0 and 10,
     * the pinned header at 10 with height 48, and a request for 15 with no offset, the call
     * becomes a scroll to 15 with offset 48, so the item lands below the header.
     */
    private fun scrollToPositionWithOffset(position: Int, offset: Int, adjustForStickyHeader: Boolean) {
        // Reset any pending scroll state.
        setScrollState(RecyclerView.NO_POSITION, INVALID_OFFSET)

        if (!adjustForStickyHeader) {
            super.scrollToPositionWithOffset(position, offset)
            return
        }

        // Index of the section header that owns the target; -1 means the target lies before every
        // header.
        val headerIndex = findHeaderIndexOrBefore(headerPositions, position)

        // The target is itself a header, or has no header before it, so nothing can cover it.
        if (headerIndex == -1 || findHeaderIndex(position) != -1) {
            super.scrollToPositionWithOffset(position, offset)
            return
        }

        // The item directly before the target is a header, so that header is scrolled to instead,
        // and the target follows right under it.
        val nextHeaderIndex = findHeaderIndex(position - 1)
        if (nextHeaderIndex != -1) {
            super.scrollToPositionWithOffset(position - 1, offset)
            return
        }

        val currentHeader = header
        // The section is already pinned, so its height is added to the offset. An invalid offset
        // counts as 0 here.
        if (currentHeader != null && headerIndex == findHeaderIndex(currentHeader.position)) {
            super.scrollToPositionWithOffset(position, (if (offset == INVALID_OFFSET) 0 else offset) + currentHeader.view.height)
            return
        }

        // Any other section: the target is stored, and bindStickyHeader reissues the scroll after
        // the next layout, once the new header's height is known.
        setScrollState(position, offset)
        super.scrollToPositionWithOffset(position, offset)
    }

    // Wrap every other method that potentially depends on scroll position / visible child count.
    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int {
        return restoreView { super.computeVerticalScrollExtent(state) }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return restoreView { super.computeVerticalScrollOffset(state) }
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        return restoreView { super.computeVerticalScrollRange(state) }
    }

    public override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int {
        return restoreView { super.computeHorizontalScrollExtent(state) }
    }

    public override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        return restoreView { super.computeHorizontalScrollOffset(state) }
    }

    public override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        return restoreView { super.computeHorizontalScrollRange(state) }
    }

    public override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return restoreView { super.computeScrollVectorForPosition(targetPosition) }
    }

    public override fun onFocusSearchFailed(
        focused: View,
        focusDirection: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? {
        return restoreView { super.onFocusSearchFailed(focused, focusDirection, recycler, state) }
    }

    /**
     * Detaches the sub header, then the header, so the operation sees only list items. Afterwards
     * each is detached again if the operation reattached it, then attached at the end of the child
     * list. The header goes last so it follows the sub header.
     */
    private fun <T> restoreView(operation: () -> T): T {
        subHeader?.view?.run { if (isAttachedToWindow) detachView(this) }
        header?.view?.run { if (isAttachedToWindow) detachView(this) }
        val result = operation()
        subHeader?.view?.run {
            if (isAttachedToWindow) detachView(this)
            attachView(this)
        }
        header?.view?.run {
            if (isAttachedToWindow) detachView(this)
            attachView(this)
        }
        return result
    }

    private fun updateStickyHeaders(
        recycler: RecyclerView.Recycler,
        needToBind: Boolean
    ) {
        // Order matters: the sub header reads the header view that updateStickyHeader has just
        // created, moved or scrapped.
        updateStickyHeader(recycler, needToBind)
        updateStickySubHeader(recycler, needToBind)
    }

    private fun updateStickyHeader(
        recycler: RecyclerView.Recycler,
        needToBind: Boolean
    ) {
        // With no header positions or no children, any pinned header is scrapped.
        val headerCount = headerPositions.size
        val childCount = childCount
        if (headerCount <= 0 || childCount <= 0) {
            if (header != null) scrapStickyHeader(recycler)
            return
        }

        var anchorView: View? = null
        var anchorIndex = RecyclerView.NO_POSITION
        var anchorPosition = RecyclerView.NO_POSITION
        // The anchor is the first child that is neither removed nor invalid and whose trailing
        // edge has not passed the start edge.
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (!isViewValidHeaderAnchor(child, params)) continue
            anchorView = child
            anchorIndex = i
            anchorPosition = params.absoluteAdapterPosition
            break
        }

        if (anchorView == null || anchorPosition == RecyclerView.NO_POSITION) {
            if (header != null) scrapStickyHeader(recycler)
            return
        }

        // Finds the section that holds the anchor. For example, headers [0, 12, 30] and anchor 15
        // give index 1, header 12 and next header 30.
        val headerIndex = findHeaderIndexOrBefore(headerPositions, anchorPosition)
        val headerPosition = if (headerIndex != RecyclerView.NO_POSITION) headerPositions[headerIndex] else RecyclerView.NO_POSITION
        val nextHeaderIndex = headerIndex + 1
        val nextHeaderPosition = if (headerCount > nextHeaderIndex) headerPositions[nextHeaderIndex] else RecyclerView.NO_POSITION

        // Whenever the current section cannot be shown, the pinned header is dropped rather than
        // kept stale.
        if (!canShowHeader(headerPosition, anchorPosition, nextHeaderPosition, anchorView)) {
            if (header != null) scrapStickyHeader(recycler)
            return
        }

        val currentHeader = header
        // A pinned view of another view type cannot be rebound to this header, so it is scrapped
        // and created again.
        if (currentHeader != null && !checkItemViewType(currentHeader, headerPosition)) {
            scrapStickyHeader(recycler)
        }

        if (header == null) {
            createStickyHeader(recycler, headerPosition)
        }

        // Rebinds on a forced layout pass, on a new view, or when the owning header position has
        // changed.
        header?.takeIf { needToBindHeader(needToBind, it, headerPosition) }?.let {
            bindStickyHeader(recycler, it.view, headerPosition)
        }

        header?.view?.let {
            // Shifts the header toward the start edge as the next section's header comes near.
            it.translationY = getHeaderTranslationY(it, getNextHeaderView(nextHeaderPosition, anchorIndex, anchorPosition))
        }
    }

    /**
     * True only when a header owns the anchor, the anchor is not the header itself or has already
     * passed the start edge, and the next header does not directly follow. Headers at 5 and 6
     * never pin 5.
     */
    private fun canShowHeader(
        headerPosition: Int,
        anchorPosition: Int,
        nextHeaderPosition: Int,
        anchorView: View,
    ) = headerPosition != RecyclerView.NO_POSITION &&
            (headerPosition != anchorPosition || isViewOnHeaderBoundary(anchorView)) &&
            nextHeaderPosition != headerPosition + 1

    /**
     * False when there is no adapter, which makes the caller scrap the view.
     */
    private fun checkItemViewType(currentHeader: Header, headerPosition: Int): Boolean {
        return adapter != null && getItemViewType(currentHeader.view) == adapter!!.getItemViewType(headerPosition)
    }

    private fun needToBindHeader(needToBind: Boolean, currentHeader: Header?, headerPosition: Int): Boolean {
        return needToBind || currentHeader == null || currentHeader.position != headerPosition
    }

    /**
     * Finds the next header by index arithmetic, which assumes children are laid out one per
     * position from the anchor. Anchor index 0 at 15 with next header 30 reads child 15, null if
     * that many are not laid out; pinned views are never returned.
     */
    private fun getNextHeaderView(nextHeaderPosition: Int, anchorIndex: Int, anchorPosition: Int): View? {
        return when {
            nextHeaderPosition != RecyclerView.NO_POSITION -> {
                getChildAt(anchorIndex + (nextHeaderPosition - anchorPosition))
                    .takeIf { it != header?.view && it != subHeader?.view }
            }
            else -> null
        }
    }

    /**
     * getViewForPosition returns a bound view. It is laid out at the start edge and marked
     * ignored, so the LayoutManager neither scraps nor recycles it. The outline provider is
     * cleared so no elevation shadow is drawn, and z 2 keeps it above the sub header.
     */
    private fun createStickyHeader(recycler: RecyclerView.Recycler, position: Int) {
        val newHeader = recycler.getViewForPosition(position)
        adapter?.setupStickyHeaderView(newHeader)
        addView(newHeader)
        measureAndLayout(newHeader)
        ignoreView(newHeader)
        newHeader.outlineProvider = null
        newHeader.z = 2f
        header = Header(newHeader, position)
        onHeaderChangedListener?.onHeaderChanged(header)
    }


    /**
     * Translations are reset before recycling so a reused view does not keep the sticky offset.
     * Ignoring must stop before recycling, because RecyclerView refuses to recycle ignored views.
     * With a null recycler, as the observer passes, the view is removed but not recycled.
     */
    private fun scrapStickyHeader(recycler: RecyclerView.Recycler?) {
        val header = header ?: return
        header.view.translationX = 0f
        header.view.translationY = 0f
        adapter?.teardownStickyHeaderView(header.view)
        stopIgnoringView(header.view)
        removeView(header.view)
        recycler?.recycleView(header.view)
        this.header = null
        onHeaderChangedListener?.onHeaderChanged(null)
    }

    /**
     * Rebinds the existing view in place and measures it again, since new content may change its
     * size.
     */
    private fun bindStickyHeader(recycler: RecyclerView.Recycler, stickyHeader: View, position: Int) {
        recycler.bindViewToPosition(stickyHeader, position)
        header?.position = position
        measureAndLayout(stickyHeader)

        // If we have a state to restore, we delay the calculation until the first layout pass
        // in case recycler variables are not all correct.
        if (scrollPosition != RecyclerView.NO_POSITION) {
            // A one-shot listener reapplies the pending scroll after layout.
            // scrollToPositionWithOffset clears the state and may store it again, so the explicit
            // reset afterwards ends the retry.
            val vto = stickyHeader.viewTreeObserver
            vto.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        stickyHeader.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (scrollPosition != RecyclerView.NO_POSITION) {
                            scrollToPositionWithOffset(scrollPosition, scrollOffset)
                            setScrollState(RecyclerView.NO_POSITION, INVALID_OFFSET)
                        }
                    }
                }
            )
        }
    }

    /**
     * In a vertical list that is not reversed, a child is a valid anchor while bottom minus
     * translationY is at least 0; the other three cases mirror this against height or width.
     */
    private fun isViewValidHeaderAnchor(
        view: View,
        params: RecyclerView.LayoutParams
    ): Boolean {
        return !params.isItemRemoved && !params.isViewInvalid && (
            if (orientation == VERTICAL) {
                if (reverseLayout) {
                    view.top + view.translationY <= height
                } else {
                    view.bottom - view.translationY >= 0
                }
            } else {
                if (reverseLayout) {
                    view.left + view.translationX <= width
                } else {
                    view.right - view.translationX >= 0
                }
            })
    }

    /**
     * Measures and lays out a sticky header or sub header view.
     */
    private fun measureAndLayout(stickyHeader: View) {
        // Laid out at the start edge between the paddings; the final position comes only from
        // translation.
        measureChildWithMargins(stickyHeader, 0, 0)
        if (orientation == VERTICAL) {
            stickyHeader.layout(
                paddingLeft, 0, width - paddingRight,
                stickyHeader.measuredHeight
            )
        } else {
            stickyHeader.layout(
                0, paddingTop, stickyHeader.measuredWidth,
                height - paddingBottom
            )
        }
    }

    /**
     * True when the view's leading edge has scrolled past the start edge, so a header item that is
     * still fully in view is not pinned over itself.
     */
    private fun isViewOnHeaderBoundary(view: View): Boolean {
        return if (orientation == VERTICAL) {
            if (reverseLayout) {
                view.bottom - view.translationY > height
            } else {
                view.top + view.translationY < 0f
            }
        } else {
            if (reverseLayout) {
                view.right - view.translationX > width
            } else {
                view.left + view.translationX < 0f
            }
        }
    }

    /**
     * Horizontal lists get no shift. Vertical lists start from 0, or from height minus header
     * height when reversed, and are pushed by the next header. For example, a next header top of
     * 30 with no margin and a header height of 48 gives -18, and the result is never above 0.
     */
    private fun getHeaderTranslationY(headerView: View, nextHeaderView: View?): Float {
        return if (orientation != VERTICAL) {
            0f
        } else
            (if (reverseLayout) {
                (height - headerView.height).toFloat()
            } else {
                0f
            }).let { translation ->
            when (nextHeaderView) {
                null -> translation
                else -> {
                    if (reverseLayout) {
                        (nextHeaderView.bottom + ((nextHeaderView.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.bottomMargin ?: 0)).toFloat()
                            .coerceAtLeast(translation)
                    } else {
                        (nextHeaderView.top - ((nextHeaderView.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.topMargin ?: 0) - headerView.height).toFloat()
                            .coerceAtMost(translation)
                    }
                }
            }
        }
    }

    /**
     * Exact binary search over headerPositions; the middle branch is equality. Returns -1 when the
     * position is not a header.
     */
    private fun findHeaderIndex(position: Int): Int {
        var low = 0
        var high = headerPositions.size - 1
        while (low <= high) {
            val mid = (low + high) / 2
            if (headerPositions[mid] > position) {
                high = mid - 1
            } else if (headerPositions[mid] >= position) {
                return mid
            } else {
                low = mid + 1
            }
        }
        return -1
    }

    /**
     * Returns the largest index whose value is at most position, or -1 when the list is empty or
     * every value is larger. With [0, 12, 30] and 15, mid 1 holds 12 and its successor 30 is
     * greater, so 1 is returned.
     */
    private fun findHeaderIndexOrBefore(
        headerPositions: List<Int>,
        position: Int
    ): Int {
        var low = 0
        var high = headerPositions.size - 1
        while (low <= high) {
            val mid = (low + high) / 2
            if (headerPositions[mid] > position) {
                high = mid - 1
            } else if (mid < headerPositions.size - 1 && headerPositions[mid + 1] <= position) {
                low = mid + 1
            } else {
                return mid
            }
        }
        return -1
    }

    // Header and SubHeader handling
    private fun updateStickySubHeader(
        recycler: RecyclerView.Recycler,
        needToBind: Boolean
    ) {
        // Mirrors updateStickyHeader, except that the anchor ignores the area under the pinned
        // header and the limit is the next header or sub header.
        val subHeaderCount = subHeaderPositions.size
        val childCount = childCount
        if (subHeaderCount <= 0 || childCount <= 0) {
            if (subHeader != null) scrapStickySubHeader(recycler)
            return
        }

        var anchorView: View? = null
        var anchorIndex = RecyclerView.NO_POSITION
        var anchorPosition = RecyclerView.NO_POSITION
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (!isViewValidSubHeaderAnchor(child, params)) continue
            anchorView = child
            anchorIndex = i
            anchorPosition = params.absoluteAdapterPosition
            break
        }

        if (anchorView == null || anchorPosition == RecyclerView.NO_POSITION) {
            if (subHeader != null) scrapStickySubHeader(recycler)
            return
        }

        // For example, headers [0, 20], sub headers [5, 10] and merged [0, 5, 10, 20], with anchor
        // 7, give sub header 5, merged index 1 and next boundary 10. A missing sub header searches
        // for -1, which gives index -1, so the boundary falls on merged index 0.
        val subHeaderIndex = findHeaderIndexOrBefore(subHeaderPositions, anchorPosition)
        val subHeaderPosition = if (subHeaderIndex != RecyclerView.NO_POSITION) subHeaderPositions[subHeaderIndex] else RecyclerView.NO_POSITION
        val nextHeaderIndex = findHeaderIndexOrBefore(headersAndSubHeaders, subHeaderPosition)
        val nextHeaderOrSubHeaderIndex = nextHeaderIndex + 1
        val nextHeaderOrSubHeaderPosition =
            if (headersAndSubHeaders.size > nextHeaderOrSubHeaderIndex) headersAndSubHeaders[nextHeaderOrSubHeaderIndex] else RecyclerView.NO_POSITION

        // Same rule as the header: no owning sub header, an unpassed sub header at the anchor, or
        // a directly following boundary removes it.
        if (!canShowSubHeader(subHeaderPosition, anchorPosition, nextHeaderOrSubHeaderPosition, anchorView)) {
            if (subHeader != null) scrapStickySubHeader(recycler)
            return
        }

        val currentSubHeader = subHeader
        // A pinned sub header of another view type is scrapped so it is never rebound across
        // layouts.
        if (currentSubHeader != null && !checkItemViewType(currentSubHeader, subHeaderPosition)) {
            scrapStickySubHeader(recycler)
        }

        if (subHeader == null) {
            createStickySubHeader(recycler, subHeaderPosition)
        }

        // Rebinds on a forced pass, on a new view, or when the owning sub header has changed.
        subHeader?.takeIf { needToBindSubHeader(needToBind, it, subHeaderPosition) }?.let {
            bindStickySubHeader(recycler, it.view, subHeaderPosition)
        }

        subHeader?.view?.let {
            when {
                // Hidden once the anchor has passed the next header or sub header,
                // or while the sticky header is shifted.
                (nextHeaderOrSubHeaderPosition != RecyclerView.NO_POSITION && anchorPosition > nextHeaderOrSubHeaderPosition) ||
                    (header?.view != null && header?.view?.translationY != 0f) -> {
                    // The view is hidden, not removed, so it keeps its binding; the early return
                    // avoids setting the same visibility again.
                    if (it.isInvisible) return@let
                    it.visibility = View.INVISIBLE
                }
                else -> {
                    if (!it.isVisible) it.visibility = View.VISIBLE
                    // Placed below the header, or pushed by the next boundary view.
                    it.translationY = getSubHeaderTranslationY(
                        it,
                        getNextHeaderOrSubHeaderView(nextHeaderOrSubHeaderPosition, anchorIndex, anchorPosition),
                        header?.view
                    )
                }
            }
        }
    }


    /**
     * Same teardown as the header, but no listener is notified.
     */
    private fun scrapStickySubHeader(recycler: RecyclerView.Recycler?) {
        val subHeader = subHeader ?: return
        subHeader.view.translationX = 0f
        subHeader.view.translationY = 0f
        adapter?.teardownStickyHeaderView(subHeader.view)
        stopIgnoringView(subHeader.view)
        removeView(subHeader.view)
        recycler?.recycleView(subHeader.view)
        this.subHeader = null
    }

    private fun createStickySubHeader(recycler: RecyclerView.Recycler, position: Int) {
        val newSubHeader = recycler.getViewForPosition(position)
        adapter?.setupStickyHeaderView(newSubHeader)
        addView(newSubHeader)
        measureAndLayout(newSubHeader)
        ignoreView(newSubHeader)
        newSubHeader.outlineProvider = null
        // z 1 keeps the sub header under the header, so it slides beneath it when pushed.
        newSubHeader.z = 1f
        subHeader = Header(newSubHeader, position)
    }

    private fun bindStickySubHeader(recycler: RecyclerView.Recycler, stickySubHeader: View, position: Int) {
        recycler.bindViewToPosition(stickySubHeader, position)
        subHeader?.position = position
        measureAndLayout(stickySubHeader)
    }

    /**
     * Offsets each test by the pinned header's edge, so items hidden under the header are skipped.
     * With a header bottom of 48, an item with bottom 40 gives -8 and is not an anchor; with no
     * header this matches the header rule.
     */
    private fun isViewValidSubHeaderAnchor(
        view: View,
        params: RecyclerView.LayoutParams
    ): Boolean {
        val headerTop = header?.view?.top ?: 0
        val headerBottom = header?.view?.bottom ?: 0
        val headerLeft = header?.view?.left ?: 0
        val headerRight = header?.view?.right ?: 0
        return !params.isItemRemoved && !params.isViewInvalid && (
            if (orientation == VERTICAL) {
                if (reverseLayout) {
                    view.top + view.translationY + headerTop <= height
                } else {
                    view.bottom - view.translationY - headerBottom >= 0
                }
            } else {
                if (reverseLayout) {
                    view.left + view.translationX + headerLeft <= width
                } else {
                    view.right - view.translationX - headerRight >= 0
                }
            })
    }

    /**
     * True when the leading edge is past the pinned header's far edge, or past the start edge when
     * no header exists.
     */
    private fun isViewOnSubHeaderBoundary(view: View): Boolean {
        val headerTop = header?.view?.top ?: 0
        val headerBottom = header?.view?.bottom ?: 0
        val headerLeft = header?.view?.left ?: 0
        val headerRight = header?.view?.right ?: 0
        return if (orientation == VERTICAL) {
            if (reverseLayout) {
                view.bottom - view.translationY + headerTop > height
            } else {
                view.top + view.translationY - headerBottom < 0f
            }
        } else {
            if (reverseLayout) {
                view.right - view.translationX + headerRight > width
            } else {
                view.left + view.translationX - headerLeft < 0f
            }
        }
    }

    /**
     * Vertical lists start from the header's bottom, or 0 without a header. A next view top of 60
     * with a sub header of height 32 gives 28, capped at the header bottom of 48, so the sub
     * header slides under the header.
     */
    private fun getSubHeaderTranslationY(
        subHeaderView: View,
        nextHeaderOrSubHeaderView: View?,
        headerView: View?
    ): Float {
        return if (orientation != VERTICAL) {
            0f
        } else
            (if (reverseLayout) {
                (height - subHeaderView.height).toFloat()
            } else if (headerView == null) {
                0f
            } else {
                headerView.bottom.toFloat()
            }).let { translation ->
            when (nextHeaderOrSubHeaderView) {
                // If index arithmetic lands on the pinned header view itself, the sub header sits
                // just below it at its height.
                headerView -> headerView?.height?.toFloat() ?: 0f
                null -> translation
                else -> {
                    if (reverseLayout) {
                        (nextHeaderOrSubHeaderView.bottom +
                                ((nextHeaderOrSubHeaderView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
                            .coerceAtLeast(translation)
                    } else {
                        (nextHeaderOrSubHeaderView.top -
                                ((nextHeaderOrSubHeaderView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - subHeaderView.height).toFloat()
                            .coerceAtMost(translation)
                    }
                }
            }
        }
    }

    /**
     * True only when a sub header owns the anchor, the anchor is not that sub header or has passed
     * beneath the header, and the next boundary is not the very next position.
     */
    private fun canShowSubHeader(
        subHeaderPosition: Int,
        anchorPosition: Int,
        nextHeaderOrSubHeaderPosition: Int,
        anchorView: View,
    ) = subHeaderPosition != RecyclerView.NO_POSITION &&
        (subHeaderPosition != anchorPosition || isViewOnSubHeaderBoundary(anchorView)) &&
        nextHeaderOrSubHeaderPosition != subHeaderPosition + 1

    /**
     * Same rebind rule as needToBindHeader, applied to the sub header.
     */
    private fun needToBindSubHeader(needToBind: Boolean, currentSubHeader: Header?, subHeaderPosition: Int): Boolean {
        return needToBind || currentSubHeader == null || currentSubHeader.position != subHeaderPosition
    }

    /**
     * Same index arithmetic as getNextHeaderView, but only the sub header is excluded, so the
     * header view can be returned. It is only called while a sub header exists.
     */
    private fun getNextHeaderOrSubHeaderView(nextHeaderPosition: Int, anchorIndex: Int, anchorPosition: Int): View? {
        return when {
            nextHeaderPosition != RecyclerView.NO_POSITION -> {
                getChildAt(anchorIndex + (nextHeaderPosition - anchorPosition))
                    .takeIf { it != subHeader?.view!! }
            }
            else -> null
        }
    }

    /**
     * Every full change, insert, removal or move rebuilds all three lists from scratch by asking
     * the callbacks about every position. Range-change notifications are not overridden and keep
     * the old lists. Pinned views whose position is no longer of their kind are scrapped without
     * recycling.
     */
    private inner class HeaderPositionsAdapterDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            headerPositions.clear()
            subHeaderPositions.clear()
            headersAndSubHeaders.clear()
            for (i in 0 until (adapter?.itemCount ?: 0)) {
                // A position can be both kinds, so the merged list may receive it twice in a row.
                if (headerCallbacks?.isStickyHeader(i) == true) {
                    headerPositions.add(i)
                    headersAndSubHeaders.add(i)
                }
                if (headerCallbacks?.isStickySubHeader(i) == true) {
                    subHeaderPositions.add(i)
                    headersAndSubHeaders.add(i)
                }
            }

            header?.takeIf { !headerPositions.contains(it.position) }?.let {
                scrapStickyHeader(null)
            }
            subHeader?.takeIf { !subHeaderPositions.contains(it.position) }?.let {
                scrapStickySubHeader(null)
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChanged()
        }
    }

    /**
     * Sets both fields together; NO_POSITION with INVALID_OFFSET means no restore is pending.
     */
    internal fun setScrollState(position: Int, offset: Int) {
        scrollPosition = position
        scrollOffset = offset
    }

    /**
     * Serialized through Parcelize, holding the superclass state and the pending scroll target.
     */
    @Parcelize
    data class SavedState(
        val superState: Parcelable?,
        val scrollPosition: Int,
        val scrollOffset: Int
    ) : Parcelable
}
