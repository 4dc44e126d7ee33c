/*
 * Immutable data for one tab: its identifier and its displayed title.
 */
package com.meldalor.core.commons.ui.widget.toolbarselect

import com.solrerix.ui.core.common.vo.IStringVO

data class ToolbarSelectItemVO(
    val id: String,
    val title: IStringVO
)
