/*
 * Holds string keys for ticket created, read, deleted and closed properties.
 */
package com.meldalor.tickets.commons.ui

object TicketConst {

    const val TICKET_CREATED_PROP = "ticket_created"

    const val TICKET_READ_PROP = "ticket_read"

    const val TICKET_DELETED_PROP = "ticket_created"

    const val TICKET_CLOSED_PROP = "ticket_created"
}
