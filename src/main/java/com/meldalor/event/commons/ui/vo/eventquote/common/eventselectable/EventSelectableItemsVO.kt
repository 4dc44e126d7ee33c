/*
 * Immutable view data grouping a list of single selectable items under one id.
 */
package com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable

import com.meldalor.core.api.ui.vo.IViewObject

data class EventSelectableItemsVO(
    val id: String,
    val items: List<EventSelectableItemVO>
) : IViewObject
