/*
 * State for one drawer theme row: the theme id passed to click listeners, its label and its icon.
 */
package com.meldalor.drawer.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

data class DrawerThemeItemVO(
    val themeId: String,
    val text: StringVO,
    val icon: ImageVO
) : IViewObject
