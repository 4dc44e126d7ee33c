/*
 * Row data for SimpleTextEpoxyModel. The color defaults to the color_grey_900_100 theme attribute
 * and the size to 14, read as sp.
 */
package com.meldalor.core.ui.viewholder

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.android.R
import com.meldalor.core.api.ui.vo.IViewObject

data class SimpleTextVO(
    val id: String,
    val text: IStringVO,
    val textColor: IColorVO = IColorVO.Attribute(R.attr.color_grey_900_100),
    val textSize: Float = 14f
) : IViewObject
