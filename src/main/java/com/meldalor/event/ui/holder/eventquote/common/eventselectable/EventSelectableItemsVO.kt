/*
 * Immutable view object pairing an identifier with a list of selectable item view objects.
 */
package com.meldalor.event.ui.holder.eventquote.common.eventselectable

import com.meldalor.android.ui.vo.IViewObject

data class EventSelectableItemsVO(
    val id: String,
    val items: List<EventSelectableItemVO>
) : IViewObject
