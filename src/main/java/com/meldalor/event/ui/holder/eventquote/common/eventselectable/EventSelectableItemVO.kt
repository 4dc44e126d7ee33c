/*
 * Immutable data for one selectable item: its id, its display name and whether it is selected.
 */
package com.meldalor.event.ui.holder.eventquote.common.eventselectable

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class EventSelectableItemVO(
    val id: String,
    val name: StringVO,
    val isSelected: Boolean,
): IViewObject
