/*
 * Base view delegate that routes template items, blocking progress, created and deleted events,
 * and errors from the view model to the matching callbacks. Subclasses implement those callbacks.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.LifecycleOwner

abstract class TicketTemplatesViewDelegate(
        private val vmDelegate: ITicketTemplatesVMDelegate
) : ITicketTemplatesViewDelegate {

    override fun observe(lifecycleOwner: LifecycleOwner) {
        vmDelegate.templateItems.observe(lifecycleOwner,
                ::onTemplateItemsRetrieved)

        vmDelegate.shouldShowBlockingProgress.observe(lifecycleOwner,
                ::shouldShowBlockingProgress)

        vmDelegate.ticketCreatedEvent.observe(lifecycleOwner,
                ::onTicketCreated)

        vmDelegate.ticketDeletedEvent.observe(lifecycleOwner,
                ::onTicketDeleted)

        vmDelegate.error.observe(lifecycleOwner,
                ::onError)

        // Data is requested only after every observer is attached, so each call of observe also
        // starts a new load.
        vmDelegate.requestData()
    }
}
