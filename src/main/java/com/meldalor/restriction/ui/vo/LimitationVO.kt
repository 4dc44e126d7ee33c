/*
 * Pairs a restriction's target and reason with its widget display settings and verification
 * process status.
 */
package com.meldalor.restriction.ui.vo

import com.meldalor.restriction.domain.model.VerificationProcessStatus

data class LimitationVO(
        val target: RestrictionTarget,
        val reason: RestrictionReason,
        val widgetInfo: RestrictionWidgetInfo,
        val processStatus: VerificationProcessStatus
)
