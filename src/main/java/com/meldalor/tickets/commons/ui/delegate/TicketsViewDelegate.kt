/*
 * Routes the tickets VM delegate's five observable streams to matching abstract view callbacks,
 * scoped to one lifecycle owner.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.LifecycleOwner

/**
 * @param vmDelegate VM delegate
 */
abstract class TicketsViewDelegate(private val vmDelegate: ITicketsVMDelegate) : ITicketsViewDelegate {

    /**
     * Repeated calls add another set of observers rather than replacing the earlier ones.
     */
    override fun observe(lifecycleOwner: LifecycleOwner) {
        vmDelegate.ticketFilters.observe(lifecycleOwner, ::onTicketFiltersRetrieved)
        vmDelegate.alert.observe(lifecycleOwner, ::onAlertRetrieved)
        vmDelegate.tickets.observe(lifecycleOwner, ::onTicketsRetrieved)
        vmDelegate.isNewTicketButtonShown.observe(lifecycleOwner, ::onNewTicketButtonVisibilityChanged)
        vmDelegate.error.observe(lifecycleOwner, ::onError)
    }

}
