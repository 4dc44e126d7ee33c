/*
 * Splits a triple of a ticket resource and two flags and passes them, in order, to
 * TicketViewModelUtil.map to build the header state. It adds no logic of its own.
 */
package com.meldalor.tickets.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.tickets.ui.model.TicketData
import com.meldalor.tickets.ui.model.TicketHeaderState
import com.meldalor.tickets.ui.utils.TicketViewModelUtil

internal object TicketViewModelClosure : (Triple<Resource<TicketData>, Boolean, Boolean>) -> TicketHeaderState {
    override fun invoke(data: Triple<Resource<TicketData>, Boolean, Boolean>): TicketHeaderState {
        return TicketViewModelUtil.map(data.first, data.second, data.third)
    }
}
