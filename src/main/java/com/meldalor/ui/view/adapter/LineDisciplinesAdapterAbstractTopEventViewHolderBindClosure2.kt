/*
 * A click listener that sends EventClicked with target VIDEO through the adapter's event relay,
 * for the event captured when the holder was bound.
 */
package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.data.dto.EventTargetDTO
import com.meldalor.data.vo.LineEventVO

internal class LineDisciplinesAdapterAbstractTopEventViewHolderBindClosure2(
    private val holder: LineDisciplinesAdapter.AbstractTopEventViewHolder,
    private val newEventVO: LineEventVO
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.eventsRelay.accept(LineDisciplinesAdapter.UIEvent.EventClicked(newEventVO, EventTargetDTO.VIDEO))
    }
}
