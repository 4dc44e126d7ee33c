/*
 * Click listener that pushes a SubEventSubscription UI event for the bound event header item into
 * the holder adapter's eventsRelay.
 */
package com.meldalor.ui.view.adapter

import android.view.View

import com.meldalor.data.vo.LineupItemVO

internal class EventAdapterEventHeaderViewHolderBindClosure(val holder: EventAdapter.EventHeaderViewHolder, val item: LineupItemVO.EventHeaderVO): View.OnClickListener {

    override fun onClick(view: View) {
        holder.adapter.eventsRelay.accept(EventAdapter.UIEvent.SubEventSubscription(item))
    }
}
