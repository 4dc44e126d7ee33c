/*
 * Immutable view data for one item with an id, a string label and a selected flag.
 */
package com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class EventSelectableItemVO(
    val id: String,
    val name: IStringVO,
    val isSelected: Boolean
) : IViewObject
