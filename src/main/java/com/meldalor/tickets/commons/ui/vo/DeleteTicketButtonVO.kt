package com.meldalor.tickets.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class DeleteTicketButtonVO(
    val id: String,
) : IViewObject
