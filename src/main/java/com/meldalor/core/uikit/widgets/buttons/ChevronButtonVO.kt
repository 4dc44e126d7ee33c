/*
 * Immutable chevron state; isSelected drives the widget's highlight and icon rotation.
 */
package com.meldalor.core.uikit.widgets.buttons

import com.meldalor.core.api.ui.vo.IViewObject

data class ChevronButtonVO(
    val id: String = "ChevronButtonVO",
    val isSelected: Boolean,
) : IViewObject
