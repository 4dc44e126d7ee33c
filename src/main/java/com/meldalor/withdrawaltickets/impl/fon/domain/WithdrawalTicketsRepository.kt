/*
 * Fetches ticket details, closes tickets and downloads attachments through the support data source
 * qualified as withdraw. Unsuccessful responses become an Error built from the response's error
 * data. onErrorReturn turns any exception in a chain into a failed FallibleInstance, so
 * subscribers get values instead of onError.
 */
package com.meldalor.withdrawaltickets.impl.fon.domain

import android.app.Application

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.tickets.commons.network.support.ICustomerSupportDataSource
import com.meldalor.withdrawaltickets.impl.fon.R
import com.meldalor.withdrawaltickets.impl.fon.ui.model.TicketData
import com.meldalor.withdrawaltickets.impl.fon.ui.utils.TicketViewModelUtil

import io.reactivex.Single

import java.io.File

import javax.inject.Inject
import javax.inject.Named

internal class WithdrawalTicketsRepository @Inject constructor(
    private val application: Application,
    @Named("withdraw") private val customerSupportDataSource: ICustomerSupportDataSource,
    private val dateFormatFactory: IDateFormatFactory
) : IWithdrawalTicketsRepository {

    /**
     * Resolved once at construction; downloadContent builds its target folder from this path.
     */
    private val cacheDirAbsolutePath: String = application.cacheDir.absolutePath

    override fun ticketDetails(ticketId: Long, clientId: String): Single<FallibleInstance<TicketData>> =
        customerSupportDataSource.ticketDetails(ticketId)
            .map { response ->
                when {
                    !response.isSuccess -> FallibleInstance.Error(response.extractErrorData())
                    else -> response.ticket.let { ticket ->
                        if (ticket == null) {
                            // A successful response that carries no ticket is still treated as a
                            // failure, using the response's error data.
                            FallibleInstance.Error(response.extractErrorData())
                        } else {
                            // Maps the ticket to TicketData with the date format factory and the
                            // caller's clientId, then wraps it as a success.
                            TicketViewModelUtil.map(ticket, dateFormatFactory, clientId).asFallibleInstance()
                        }
                    }
                }
            }
            .onErrorReturn(Throwable::asFallibleInstance)

    override fun ticketClose(ticketId: Long): Single<FallibleInstance<Unit>> =
        customerSupportDataSource.ticketClose(ticketId)
            .map {
                when {
                    // Closing returns no data, so success is wrapped as Unit.
                    it.isSuccess -> Unit.asFallibleInstance()
                    else -> FallibleInstance.Error(it.extractErrorData())
                }
            }
            .onErrorReturn(Throwable::asFallibleInstance)

    /**
     * The folder is passed to response.getFile. A null result reaches error, which throws
     * IllegalStateException with the localized unknown-error text, and onErrorReturn turns that
     * into a failure.
     */
    override fun downloadContent(contentId: String): Single<FallibleInstance<File>> =
        customerSupportDataSource.downloadContent(contentId)
            .flatMap { response ->
                File("$cacheDirAbsolutePath/${IWithdrawalTicketsRepository.DIRECTORY_PREFIX}").also { directory ->
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                }
                    .let(response::getFile)
                    ?.map { it.asFallibleInstance() }
                    ?: error(application.getString(R.string.err_unknown))
            }
            .onErrorReturn(Throwable::asFallibleInstance)
}
