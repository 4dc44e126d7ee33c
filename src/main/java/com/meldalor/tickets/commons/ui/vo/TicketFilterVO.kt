/*
 * Holds one ticket filter option: its display title, the filter payload, and whether it is
 * currently selected.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.api.domain.TicketFilterPayload

data class TicketFilterVO(
    val title: IStringVO,
    val payload: TicketFilterPayload,
    val isSelected: Boolean,
) : IViewObject
