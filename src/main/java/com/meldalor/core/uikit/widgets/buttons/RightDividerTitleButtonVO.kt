/*
 * Carries a button's texts and a style resource; the widget reads every non-text look from that
 * style.
 */
package com.meldalor.core.uikit.widgets.buttons

import androidx.annotation.StyleRes
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class RightDividerTitleButtonVO(
    val id: String,
    val title: IStringVO,
    val subtitle1: IStringVO,
    val subtitle2: IStringVO?,
    @StyleRes val styleResId: Int
) : IViewObject
