/*
 * Immutable view data with two names and two item rows; equality compares every field, rows
 * element by element.
 */
package com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class EventDoubleSelectableItemsVO(
    val id: String,
    val name1: IStringVO,
    val name2: IStringVO,
    val row1: List<Item>,
    val row2: List<Item>
) : IViewObject {

    /**
     * Flags are stored per item, so one row can mix states.
     */
    data class Item(
        val id: String,
        val widgetId: String,
        val name: IStringVO,
        val isClickable: Boolean,
        val isSelected: Boolean
    )
}
