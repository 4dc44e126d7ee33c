/*
 * Immutable screen state that holds the view-object rows, whether the confirm and reset buttons
 * are enabled, and the current settings mode.
 */
package com.meldalor.visualsettings.impl.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.visualsettings.commons.data.VisualSettingsMode

data class VisualSettingsState(
    val items: List<IViewObject>,
    val isConfirmButtonEnabled: Boolean,
    val isResetButtonEnabled: Boolean,
    val mode: VisualSettingsMode
)
