/*
 * Pairs the banner's display info with the verification process status it belongs to.
 */
package com.meldalor.restriction.ui.widget

import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.ui.vo.RestrictionWidgetInfo

data class RestrictionStateVO(
    val widgetInfo: RestrictionWidgetInfo,
    val processStatus: VerificationProcessStatus
)
