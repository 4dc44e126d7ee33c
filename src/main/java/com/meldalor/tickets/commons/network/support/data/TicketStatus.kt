/*
 * Ticket statuses as they appear in JSON, with a lookup from the raw string and a mapping to the
 * domain's TicketState.
 */
package com.meldalor.tickets.commons.network.support.data

import com.meldalor.tickets.api.domain.TicketState

enum class TicketStatus(val jsonValue: String) {
    ACTIVE("active"),
    CLOSED("closed"),
    PROCESSING("processing"),
    DRAFT("draft");

    /**
     * The when covers every constant, so adding a status forces a new branch here; note that
     * ACTIVE maps to OPERATOR_SIDE, not to a state of the same name.
     */
    fun toTicketState(): TicketState = when (this) {
        ACTIVE -> TicketState.OPERATOR_SIDE
        CLOSED -> TicketState.CLOSED
        PROCESSING -> TicketState.IN_PROGRESS
        DRAFT -> TicketState.DRAFT
    }

    companion object {

        /**
         * Linear scan with an exact, case-sensitive match; "Active" or any unknown value returns
         * null, not an exception.
         */
        fun fromJsonValue(jsonValue: String): TicketStatus? {
            for (value in values()) {
                if (value.jsonValue == jsonValue) {
                    return value
                }
            }
            return null
        }
    }
}
