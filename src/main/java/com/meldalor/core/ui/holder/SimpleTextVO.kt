/*
 * Text row data; the color defaults to the color_900 theme attribute, which the holder resolves
 * with the view's context.
 */
package com.meldalor.core.ui.holder

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class SimpleTextVO(
    val id: String,
    val text: StringVO,
    val textColor: ColorVO = ColorVO.Attribute(R.attr.color_900),
    val textSize: Float = 14f
) : IViewObject
