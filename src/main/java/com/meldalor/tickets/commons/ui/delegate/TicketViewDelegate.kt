/*
 * Wires every observable stream of a single-ticket VM delegate to an abstract view callback,
 * scoped to one lifecycle owner. Each observe call registers a fresh set of observers.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.LifecycleOwner

/**
 * @param vmDelegate VM delegate of specified ticket
 */
abstract class TicketViewDelegate(private val vmDelegate: ITicketVMDelegate) : ITicketViewDelegate {

    override fun observe(lifecycleOwner: LifecycleOwner) {
        // The toolbar state is unwrapped with toNullable, so the callback may receive null.
        vmDelegate.toolbarState.observe(lifecycleOwner, {
            onToolbarStateUpdated(it.toNullable())
        })
        vmDelegate.content.observe(lifecycleOwner, ::onContentUpdated)
        // Event payloads are ignored here; onTicketClosed, onTicketUpdated and onMessageSent take
        // no arguments.
        vmDelegate.ticketClosedEvent.observe(lifecycleOwner, {
            onTicketClosed()
        })
        vmDelegate.newMessageTextOverrideEvent.observe(lifecycleOwner, ::onMessageInputTextOverride)
        vmDelegate.newMessageState.observe(lifecycleOwner, ::onMessageInputStateUpdated)
        vmDelegate.attachmentsState.observe(lifecycleOwner, ::onAttachmentsStateUpdated)
        vmDelegate.ticketUpdatedEvent.observe(lifecycleOwner, {
            onTicketUpdated()
        })
        vmDelegate.messageSentEvent.observe(lifecycleOwner, {
            onMessageSent()
        })
        vmDelegate.error.observe(lifecycleOwner, ::onError)
    }

}
