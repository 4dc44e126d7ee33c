/*
 * Contract for the customer support backend. Each call returns a single-value Rx stream: one lists
 * the themes catalog, others list tickets or read, close and comment on one ticket by numeric id,
 * and the last downloads content by a string id. Only ticketComment wraps its result in
 * FallibleInstance, so callers of that method get failure as a value rather than only as a stream
 * error.
 */
package com.meldalor.tickets.commons.network.support

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.form.impl.fon.sdklegacy.response.TicketSubmitFormResponse
import com.meldalor.tickets.commons.network.support.data.TicketStatus
import com.meldalor.tickets.commons.network.support.query.TicketCatalogResponse
import com.meldalor.tickets.commons.network.support.query.TicketContentDownloadResponse
import com.meldalor.tickets.commons.network.support.query.TicketDetailsResponse
import com.meldalor.tickets.commons.network.support.query.TicketResponse
import com.meldalor.tickets.commons.network.support.query.TicketsListResponse

import io.reactivex.Single

import java.io.File

interface ICustomerSupportDataSource {

    fun themes(): Single<TicketCatalogResponse>

    /**
     * The time window is given in seconds, like the second-based date fields in Ticket, and
     * statuses selects which TicketStatus values to include.
     */
    fun tickets(
        statuses: Collection<TicketStatus>,
        secondsFrom: Long,
        secondsTo: Long
    ): Single<TicketsListResponse>

    fun ticketDetails(
        ticketId: Long
    ): Single<TicketDetailsResponse>

    fun ticketClose(
        ticketId: Long
    ): Single<TicketSubmitFormResponse>

    /**
     * message is nullable, so a comment may consist of attachments only; attachments are local
     * files, and an empty list sends none.
     */
    fun ticketComment(
        ticketId: Long,
        message: String?,
        attachments: List<File>
    ): Single<FallibleInstance<TicketResponse>>

    fun downloadContent(
        contentId: String
    ): Single<TicketContentDownloadResponse>
}
