/*
 * Immutable state for the event-mode picker: an item id and the chosen mode.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.visualsettings.api.VisualEventMode

data class ConfigureVisualEventVO(
    val id: String,
    val mode: VisualEventMode
) : IViewObject
