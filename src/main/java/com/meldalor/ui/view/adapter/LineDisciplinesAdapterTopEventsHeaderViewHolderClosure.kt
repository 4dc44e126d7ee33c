/*
 * A callback for the top-events header that publishes a new ToggleTopEvents event to the adapter's
 * relay.
 */
package com.meldalor.ui.view.adapter

internal class LineDisciplinesAdapterTopEventsHeaderViewHolderClosure(private val holder: LineDisciplinesAdapter.TopEventsHeaderViewHolder) : () -> Unit {
    override fun invoke() {
        holder.adapter.eventsRelay.accept(LineDisciplinesAdapter.UIEvent.ToggleTopEvents())
    }
}
