/*
 * Wraps a ticket id, and without the data modifier equals compares references.
 */
package com.meldalor.tickets.commons.ui.vo

class TicketDeletedVO(val ticketId: String)
