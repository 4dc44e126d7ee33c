/*
 * Combines a restriction target with its old widget info, an optional new alert widget, the
 * process status and a betting flag. newWidgetInfo may be null, while oldWidgetInfo is required.
 */
package com.meldalor.restrictions.api.fon.domain.data

import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus

data class LimitationVO<VS : IVerificationStatus, out VPS : IVerificationProcessStatus<VS>>(
        val target: RestrictionTarget,
        val oldWidgetInfo: RestrictionWidgetInfo,
        val newWidgetInfo: AlertWidgetInfo<VS, VPS>?,
        val processStatus: VPS,
        val isBettingRestricted: Boolean
)
