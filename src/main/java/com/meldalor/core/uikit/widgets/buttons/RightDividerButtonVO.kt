/*
 * Immutable state for RightDividerButtonWidget: the text overrides the style's text, and
 * styleResId supplies every other attribute.
 */
package com.meldalor.core.uikit.widgets.buttons

import androidx.annotation.StyleRes
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class RightDividerButtonVO(
    val id: String,
    val text: IStringVO,
    @StyleRes val styleResId: Int,
) : IViewObject
