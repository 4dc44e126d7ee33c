/*
 * Holds whether the alert is shown, its client id and its content.
 */
package com.meldalor.feature.contacts.impl.ui.viewmodel

import com.meldalor.core.uikit.widgets.alert.AlertVO

data class AlertWidgetState(
    val isVisible: Boolean,
    val clientId: String,
    val alertVO: AlertVO
)
