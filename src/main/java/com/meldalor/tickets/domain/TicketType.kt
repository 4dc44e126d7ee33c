/*
 * Kinds of ticket; the injection module maps each one to a support handle.
 */
package com.meldalor.tickets.domain

enum class TicketType {

    GENERAL,
    WITHDRAWAL
}
