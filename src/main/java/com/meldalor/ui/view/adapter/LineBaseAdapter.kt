/*
 * Gives each LineElementVO subtype a fixed int view type so subclasses can create matching
 * holders. Top events split into primary and secondary types by isPrimary, and only plain headers
 * are sticky.
 */
package com.meldalor.ui.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.meldalor.data.vo.LineElementVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.core.ui.view.adapter.BaseAdapter

abstract class LineBaseAdapter<I, VH : RecyclerView.ViewHolder>(
    protected val lineType: LineType
) : BaseAdapter<LineElementVO<I>, VH>() {

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
        const val TYPE_TOP_EVENTS_HEADER = 2
        const val TYPE_TOP_EVENT_PRIMARY = 3
        const val TYPE_TOP_EVENT_SECONDARY = 4
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so it compiles only while these four branches cover every
        // LineElementVO subtype.
        return when (val item = items[position]) {
            is LineElementVO.Item -> TYPE_ITEM
            is LineElementVO.Header -> TYPE_HEADER
            is LineElementVO.TopEvent -> if (item.isPrimary) {
                TYPE_TOP_EVENT_PRIMARY
            } else {
                TYPE_TOP_EVENT_SECONDARY
            }
            is LineElementVO.TopEventsHeader -> TYPE_TOP_EVENTS_HEADER
        }
    }

    /**
     * TYPE_TOP_EVENTS_HEADER is not sticky; only TYPE_HEADER rows pin.
     */
    override fun isStickyHeader(viewType: Int): Boolean {
        return viewType == TYPE_HEADER
    }

}
