/*
 * One tab: the id used for selection and clicks, icon, label and marker flag.
 */
package com.meldalor.core.commons.ui.widget.tabbar

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO

data class TabbarItemVO(
    val id : String,
    val icon : IImageVO,
    val text : IStringVO,
    val markerIsNeeded : Boolean = false,
)
