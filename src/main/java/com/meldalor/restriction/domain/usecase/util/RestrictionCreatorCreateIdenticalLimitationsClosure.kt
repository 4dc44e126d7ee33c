/*
 * Builds a verification-reason limitation for a target only when that target is in the configured
 * set, with every result sharing one widget info and process status.
 */
package com.meldalor.restriction.domain.usecase.util

import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.vo.RestrictionReason
import com.meldalor.restriction.ui.vo.RestrictionTarget
import com.meldalor.restriction.ui.vo.RestrictionWidgetInfo

internal class RestrictionCreatorCreateIdenticalLimitationsClosure(
    private val targets: Set<RestrictionTarget?>,
    private val processStatus: VerificationProcessStatus,
    private val widgetInfo: RestrictionWidgetInfo
) : (RestrictionTarget) -> LimitationVO? {

    /**
     * A target outside the set gives null. The set may hold null, but such an entry never matches
     * because the parameter is non-null.
     */
    override fun invoke(target: RestrictionTarget): LimitationVO? {
        return if (target in targets) LimitationVO(
            target,
            RestrictionReason.VERIFICATION,
            widgetInfo,
            processStatus
        ) else null
    }
}
