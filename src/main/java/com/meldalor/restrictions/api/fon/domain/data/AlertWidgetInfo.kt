/*
 * Describes one alert widget for a restriction: its alert content, whether it can be clicked or
 * dismissed, and an optional UI event. isPushEnabledAlert and restrictionUIEvent default to false
 * and null, but showInfoOnClick comes after a defaulted parameter.
 */
package com.meldalor.restrictions.api.fon.domain.data

import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent

data class AlertWidgetInfo<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(
        val alertVO: AlertVO,
        val isClickable: Boolean,
        val isDismissable: Boolean,
        val isPushEnabledAlert: Boolean = false,
        val showInfoOnClick: Boolean,
        val restrictionUIEvent: InternalRestrictionUIEvent<VS, VPS>? = null
)
