/*
 * A click listener for an upcoming search row, holding the item given at bind time. Each click
 * sends ItemClicked with LineType.UPCOMING and that item's event into the adapter's eventsRelay.
 */
package com.meldalor.ui.view.adapter

import android.view.View

import com.meldalor.data.vo.SearchVO
import com.meldalor.sdk.line.model.LineType

internal class SearchAdapterUpcomingEventViewHolderBindClosure(
        private val holder: SearchAdapter.UpcomingEventViewHolder,
        private val item: SearchVO.LineItemVO
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.adapter.eventsRelay.accept(
                SearchAdapter.SearchEvents.ItemClicked(
                        LineType.UPCOMING,
                        item.lineEventVO.event
                )
        )
    }
}
