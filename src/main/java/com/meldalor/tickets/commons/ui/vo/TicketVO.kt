package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.api.domain.TicketState

/**
 * View object with a ticket short info: ID, caption,
 * date, time and state etc.
 */
data class TicketVO(
    val id: String,
    val templateId: String,
    val caption: IStringVO,
    val parentCaption: IStringVO?,
    val description: IStringVO,
    val createdDate: IStringVO,
    val createdTime: IStringVO,
    val state: TicketState?,
    val hasUnreadMessages: Boolean,
) : IViewObject
