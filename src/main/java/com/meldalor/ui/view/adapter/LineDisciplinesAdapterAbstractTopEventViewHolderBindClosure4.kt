/*
 * A Runnable that restores a top event's horizontal scroll position from the adapter's
 * topEventScrollOffsets map, keyed by event id.
 */
package com.meldalor.ui.view.adapter

import com.meldalor.data.vo.LineEventVO

internal class LineDisciplinesAdapterAbstractTopEventViewHolderBindClosure4(
    private val holder: LineDisciplinesAdapter.AbstractTopEventViewHolder,
    private val newEventVO: LineEventVO
) : Runnable {
    override fun run() {
        val container = holder.scrollContainer
        val offset = holder.adapter.topEventScrollOffsets[newEventVO.id]
        // An id with no stored offset scrolls to 0.
        container.scrollTo(offset ?: 0, 0)
    }
}
