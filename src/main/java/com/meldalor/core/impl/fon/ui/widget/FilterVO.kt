/*
 * Describes one filter chip: its id, display name, selection flag, and the FilterType returned
 * when it is clicked.
 */
package com.meldalor.core.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject

data class FilterVO(
    override val id: String,
    val name: IStringVO,
    val isSelected: Boolean,
    val filterType: FilterType<*>
) : IViewObject, IViewObjectV2
