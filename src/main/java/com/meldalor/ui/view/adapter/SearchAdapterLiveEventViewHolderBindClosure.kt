/*
 * A click listener bound to one live search row, holding the item it was bound with. Each click
 * sends ItemClicked with LineType.LIVE and that item's event into the owning adapter's
 * eventsRelay.
 */
package com.meldalor.ui.view.adapter

import android.view.View

import com.meldalor.data.vo.SearchVO
import com.meldalor.sdk.line.model.LineType

internal class SearchAdapterLiveEventViewHolderBindClosure(
        private val holder: SearchAdapter.LiveEventViewHolder,
        private val item: SearchVO.LiveItemVO
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.adapter.eventsRelay.accept(
                SearchAdapter.SearchEvents.ItemClicked(
                        LineType.LIVE,
                        item.lineEventVO.event
                )
        )
    }
}
