/*
 * Ticket-list filters, each pairing a display label with a predicate on Ticket.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.model

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.tickets.commons.network.support.data.Ticket
import com.meldalor.withdrawaltickets.impl.fon.R

sealed class WithdrawalFilterItem(
    val theme: IStringVO,
    val isSatisfied: (Ticket) -> Boolean
) {
    /**
     * Accepts any ticket with a non-empty theme, so tickets with an empty theme are excluded.
     */
    data class All(val title: IStringVO = IStringVO.Resource(R.string.profile_filter_all))
        : WithdrawalFilterItem(title, { ticket -> ticket.theme.isNotEmpty() })

    /**
     * Accepts tickets whose theme exactly equals facilityTitle, which also serves as the label.
     */
    data class Facility(val facilityTitle: String)
        : WithdrawalFilterItem(IStringVO.Plain(facilityTitle), { ticket -> ticket.theme == facilityTitle })
}
