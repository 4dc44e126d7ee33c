/*
 * Maps each PinTimeout value to a resource-backed IStringVO, so the UI can show a localized label
 * for the chosen lock timeout.
 */
package com.meldalor.pinsettings.impl.ui.utils

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.pinsettings.api.domain.data.PinTimeout
import com.meldalor.pinsettings.impl.R

/**
 * The when is an exhaustive expression with no else branch, so a new PinTimeout constant will not
 * compile until it gets a string here.
 */
internal fun PinTimeout.getDescription(): IStringVO {
    return when (this) {
        PinTimeout.IMMEDIATELY -> IStringVO.Resource(R.string.pin_settings_time_out_status_immediately)
        PinTimeout.ONE_MINUTE -> IStringVO.Resource(R.string.pin_settings_time_out_status_1_min)
        PinTimeout.THREE_MINUTES -> IStringVO.Resource(R.string.pin_settings_time_out_status_3_min)
        PinTimeout.FIVE_MINUTES -> IStringVO.Resource(R.string.pin_settings_time_out_status_5_min)
        PinTimeout.TEN_MINUTES -> IStringVO.Resource(R.string.pin_settings_time_out_status_10_min)
    }
}
