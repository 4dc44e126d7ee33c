/*
 * A click listener that publishes EventClicked with the root of the bound item's event plus the
 * event itself, both taken from the item captured at bind time.
 */
package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineEventVO

internal class LineEventsAdapterItemViewHolderBindClosure2(
    private val holder: LineEventsAdapter.ItemViewHolder,
    private val item: LineElementVO.Item<LineEventVO>
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.eventsRelay.accept(
            LineEventsAdapter.UIEvent.EventClicked(
                (item.item as LineEventVO).root,
                item.item
            )
        )
    }
}
