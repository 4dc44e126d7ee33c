/*
 * Item view objects for a list, with a scroll-to-bottom flag that defaults to false.
 */
package com.meldalor.tickets.ui.model

import com.meldalor.android.ui.vo.IViewObject

data class TicketItemsState(
    val items: List<IViewObject>,
    val scrollToBottom: Boolean = false
)
