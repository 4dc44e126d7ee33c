/*
 * Wraps a ticket id, and as a plain class its instances compare by reference.
 */
package com.meldalor.tickets.commons.ui.vo

class TicketCreatedVO(val ticketId: String)
