/*
 * Drives a mixed list of headers, events, tables and gone-favorite entries in a staggered grid.
 * Each item's subtype picks a view type, and each view type picks a holder. All binding goes
 * through the payload-aware onBindViewHolder, so holders can apply partial updates. Every holder
 * is registered on the given lifecycle and is told when its view attaches, detaches or is
 * recycled.
 */
package com.meldalor.line.tablet.ui.adapter.eventadapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder.BaseViewHolder
import com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder.GoneFavEventHeaderViewHolder
import com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder.GoneFavEventViewHolder
import com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder.TabletEventHeaderViewHolder
import com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder.TabletEventViewHolder
import com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder.TabletHeaderViewHolder
import com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder.TabletTableViewHolder
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO
import com.meldalor.line.tablet.ui.vo.TabletLineUIEvent
import com.meldalor.line.tablet.ui.vo.diff.TabletLineEventDiffCallback
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class TabletLineEventAdapter2(
    private val clock: IClock,
    private val dataFormatFactory: DateFormatFactory,
    private val lifecycleOwner: LifecycleOwner
) : BaseAdapter<TabletLineItemVO, RecyclerView.ViewHolder>() {

    private val rxEvents: Relay<TabletLineUIEvent> = PublishRelay.create<TabletLineUIEvent>()
    val uiEvents: Observable<TabletLineUIEvent> = rxEvents

    override fun createDiffCallback(newItems: List<TabletLineItemVO>): DiffUtil.Callback =
        TabletLineEventDiffCallback(items, newItems)

    /**
     * The when has no else branch, so TabletLineItemVO must be sealed, and a new subtype fails to
     * compile until it gets a view type here; for example, a Table item yields 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TabletLineItemVO.HeaderItem -> HEADER_ITEM
            is TabletLineItemVO.BaseEventItem.EventHeader -> EVENT_HEADER
            is TabletLineItemVO.BaseEventItem.Event -> EVENT_ITEM
            is TabletLineItemVO.BaseEventItem.Table -> TABLE_ITEM
            is TabletLineItemVO.GoneFavoriteEventHeader -> GONE_FAVORITE_EVENT_HEADER
            is TabletLineItemVO.GoneFavoriteEvent -> GONE_FAVORITE_EVENT
        }
    }

    /**
     * Header and gone-favorite header holders get no relay, so they emit no UI events; only the
     * event header also receives the clock and date formatter. The else branch is unreachable
     * while both mappings list the same six constants.
     */
    private fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        when (viewType) {
            HEADER_ITEM -> TabletHeaderViewHolder(parent)
            EVENT_HEADER -> TabletEventHeaderViewHolder(parent, rxEvents, clock, dataFormatFactory)
            EVENT_ITEM -> TabletEventViewHolder(parent, rxEvents)
            TABLE_ITEM -> TabletTableViewHolder(parent, rxEvents)
            GONE_FAVORITE_EVENT_HEADER -> GoneFavEventHeaderViewHolder(parent)
            GONE_FAVORITE_EVENT -> GoneFavEventViewHolder(parent, rxEvents)
            else -> throw IllegalStateException("Holder with view type $viewType not found")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createHolder(parent, viewType)
        // This runs once per created holder, not per bind; BaseViewHolder must be a
        // LifecycleObserver for this call to compile.
        lifecycleOwner.lifecycle.addObserver(holder)
        return holder
    }

    /**
     * This stays empty because RecyclerView calls the payload overload below, which is overridden
     * without delegating here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    /**
     * An empty payload list means a full bind. Each cast relies on getItemViewType having chosen
     * this holder for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is TabletHeaderViewHolder -> {
                // Every kind except tables spans all columns of the staggered grid; tables occupy
                // one column each.
                holder.fullSpan()
                holder.bind(items[position] as TabletLineItemVO.HeaderItem, payloads)
            }
            is TabletEventHeaderViewHolder -> {
                holder.fullSpan()
                holder.bind(items[position] as TabletLineItemVO.BaseEventItem.EventHeader, payloads)
            }
            is TabletEventViewHolder -> {
                holder.fullSpan()
                holder.bind(items[position] as TabletLineItemVO.BaseEventItem.Event, payloads)
            }
            is GoneFavEventHeaderViewHolder -> {
                holder.fullSpan()
                holder.bind(items[position] as TabletLineItemVO.GoneFavoriteEventHeader, payloads)
            }
            is GoneFavEventViewHolder -> {
                holder.fullSpan()
                holder.bind(items[position] as TabletLineItemVO.GoneFavoriteEvent, payloads)
            }
            is TabletTableViewHolder -> {
                holder.bind(items[position] as TabletLineItemVO.BaseEventItem.Table, payloads)
            }
        }
    }

    override fun isStickyHeader(viewType: Int): Boolean = viewType == HEADER_ITEM

    /**
     * This assumes a StaggeredGridLayoutManager; layout params from any other layout manager make
     * the cast throw.
     */
    private fun RecyclerView.ViewHolder.fullSpan() {
        (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
    }

    /**
     * Attach and detach can happen repeatedly while rows scroll, whereas unbind runs only when the
     * holder is recycled.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseViewHolder<*>)?.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BaseViewHolder<*>)?.onDetach()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        (holder as? BaseViewHolder<*>)?.unbind()
    }

    /**
     * The codes only need to be distinct and to match between getItemViewType and createHolder.
     */
    companion object {
        private const val HEADER_ITEM = 0
        private const val EVENT_HEADER = 1
        private const val EVENT_ITEM = 2
        private const val TABLE_ITEM = 3
        private const val GONE_FAVORITE_EVENT_HEADER = 4
        private const val GONE_FAVORITE_EVENT = 5
    }
}
