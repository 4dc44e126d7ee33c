/*
 * Describes a widget with two named rows of selectable items. Each Item carries its own id, its
 * widget's id, and clickable and selected flags.
 */
package com.meldalor.event.ui.holder.eventquote.common.eventselectable

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class EventDoubleSelectableItemsVO(
    val id: String,
    val name1: StringVO,
    val name2: StringVO,
    val row1: List<Item>,
    val row2: List<Item>
) : IViewObject {

    data class Item(
        val id: String,
        val widgetId: String,
        val name: StringVO,
        val isClickable: Boolean,
        val isSelected: Boolean
    )
}
