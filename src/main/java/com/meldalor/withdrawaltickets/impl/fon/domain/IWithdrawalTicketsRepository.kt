/*
 * Contract for loading a ticket's details, closing a ticket and downloading attached content, each
 * returned as a Single of FallibleInstance.
 */
package com.meldalor.withdrawaltickets.impl.fon.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.withdrawaltickets.impl.fon.ui.model.TicketData

import io.reactivex.Single

import java.io.File

interface IWithdrawalTicketsRepository {

    companion object {
        /**
         * Name of the cache subfolder into which the repository saves downloaded content.
         */
        const val DIRECTORY_PREFIX = "supportchat"
    }

    fun ticketDetails(ticketId: Long, clientId: String): Single<FallibleInstance<TicketData>>

    fun ticketClose(ticketId: Long): Single<FallibleInstance<Unit>>

    fun downloadContent(contentId: String): Single<FallibleInstance<File>>
}
