/*
 * A click listener that publishes EventToggled for the holder's eventVO, which is read when the
 * click happens rather than at bind time.
 */
package com.meldalor.ui.view.adapter

import android.view.View

internal class LineEventsAdapterItemViewHolderBindClosure(private val holder: LineEventsAdapter.ItemViewHolder): View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.eventsRelay.accept(LineEventsAdapter.UIEvent.EventToggled(holder.eventVO))
    }
}
