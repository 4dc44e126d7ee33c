/*
 * Immutable view data for one oval filter chip: its label, optional icon, selected flag, and an
 * untyped filterType handed back on click.
 */
package com.meldalor.core.uikit.widgets.selector

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class OvalFilterVO(
    val id: String,
    val filterType: Any,
    val name: IStringVO,
    val icon: IImageVO?,
    val isSelected: Boolean,
): IViewObject
