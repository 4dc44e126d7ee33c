/*
 * Pairs the view objects for the buttons with a flag for whether they are visible.
 */
package com.meldalor.drawer.impl.ui.data

import com.meldalor.core.api.ui.vo.IViewObject

data class NavigationButtonsState(
    val buttons: List<IViewObject>,
    val isVisible: Boolean
)
