/*
 * Models support tickets as a closed set of variants: four status subclasses sharing BaseStatus
 * fields, plus a LoadingView placeholder. fromTicket picks the subclass from a Ticket's status, so
 * callers can branch on the type.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.customer_support.model.Ticket
import com.meldalor.sdk.customer_support.model.TicketStatus
import java.io.Serializable

sealed class TicketVO: Serializable {

    /**
     * Holds the fields every status variant shares; marker carries the ticket id as text, and
     * timestamp comes from timestampMillis.
     */
    abstract class BaseStatus(
        val marker: String,
        val timestamp: Long,
        val title: String,
        val category: String
    ): TicketVO()

    class Processing(
        marker: String,
        timestamp: Long,
        title: String,
        category: String
    ): BaseStatus(marker, timestamp, title, category)

    class Draft(
        marker: String,
        timestamp: Long,
        title: String,
        category: String
    ): BaseStatus(marker, timestamp, title, category)

    class Closed(
        marker: String,
        timestamp: Long,
        title: String,
        category: String
    ): BaseStatus(marker, timestamp, title, category)

    class Active(
        marker: String,
        timestamp: Long,
        title: String,
        category: String
    ): BaseStatus(marker, timestamp, title, category)

    /**
     * Carries no ticket data, so it is not a BaseStatus and fromTicket never returns it.
     */
    class LoadingView: TicketVO()

    companion object {
        fun fromTicket(data: Ticket): BaseStatus {
            // Every branch copies id, timestamp, theme and type into the same fields; any other
            // status, including null, throws IllegalStateException.
            return when (data.status) {
                TicketStatus.PROCESSING -> Processing(data.id.toString(), data.timestampMillis, data.theme, data.type)
                TicketStatus.DRAFT -> Draft(data.id.toString(), data.timestampMillis, data.theme, data.type)
                TicketStatus.CLOSED -> Closed(data.id.toString(), data.timestampMillis, data.theme, data.type)
                TicketStatus.ACTIVE -> Active(data.id.toString(), data.timestampMillis, data.theme, data.type)
                else -> throw IllegalStateException("Enum type is null")
            }
        }
    }
}
