/*
 * Immutable view object for one selectable filter, with a plain title, an optional image URL, a
 * color and a selection flag.
 */
package com.meldalor.top.impl.fon.ui.vo

import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.ui.vo.IViewObject

data class TopSmartFilterVO(
    val id: Int,
    val title: String,
    val imageUrl: String?,
    val color: IColorVO,
    val isSelected: Boolean
) : IViewObject
