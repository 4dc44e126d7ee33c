/*
 * Exposes the ticket list, optional filter items, new-ticket button visibility, errors and an
 * optional alert as LiveData. requestTickets reloads the list, and selectFilter applies a filter
 * payload to it.
 */
package com.meldalor.tickets.commons.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.tickets.api.domain.TicketFilterPayload
import com.gojuno.koptional.Optional

/**
 * ViewModel delegate for handling ticket list.
 * Can load and apply different filters to ticket list.
 */
interface ITicketsVMDelegate : IFooterVMDelegate {

    val ticketFilters: LiveData<Optional<List<IViewObject>>>

    val tickets: LiveData<List<IViewObject>>

    val isNewTicketButtonShown: LiveData<Boolean>

    val error: LiveData<IErrorData>

    val alert: LiveData<Optional<AlertVO>>

    /**
     * noCaches defaults to false when callers omit it.
     */
    fun requestTickets(noCaches: Boolean = false)

    fun selectFilter(payload: TicketFilterPayload)
}
