/*
 * A click listener that publishes EventClicked, with no target argument, to the adapter's relay
 * for the event captured at bind time.
 */
package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.data.vo.LineEventVO

internal class LineDisciplinesAdapterAbstractTopEventViewHolderBindClosure(
    private val holder: LineDisciplinesAdapter.AbstractTopEventViewHolder,
    private val newEventVO: LineEventVO
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.eventsRelay.accept(LineDisciplinesAdapter.UIEvent.EventClicked(newEventVO))
    }
}
