package com.meldalor.tickets.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.commons.ui.vo.internal.ScrollType

/**
 * ViewObject для UI.
 */
class TicketContentVO(
    val items: List<IViewObject>,
    val scrollToEnd: ScrollType? = null
)
