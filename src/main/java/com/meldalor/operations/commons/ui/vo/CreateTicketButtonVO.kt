/*
 * Button view object pairing its own id with an operation id and a TicketPickResult.
 */
package com.meldalor.operations.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.api.ui.data.TicketPickResult

data class CreateTicketButtonVO(
    val id: String,
    val operationId: String,
    val ticket: TicketPickResult
) : IViewObject
