/*
 * Tells whether an alert widget shows, carrying its AlertVO only when Shown.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.models

import com.meldalor.core.uikit.widgets.alert.AlertVO

sealed class AlertWidgetState {
    data class Shown(val alertVO: AlertVO) : AlertWidgetState()
    object Hidden : AlertWidgetState()
}
