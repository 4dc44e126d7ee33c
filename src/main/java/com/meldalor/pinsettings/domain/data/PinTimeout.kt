/*
 * Lists the PIN timeout choices, each pairing a duration in milliseconds with a string resource
 * describing it for display.
 */
package com.meldalor.pinsettings.domain.data

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import java.util.concurrent.TimeUnit

enum class PinTimeout(
    val durationMs: Long,
    val description: StringVO
) {
    /**
     * A zero duration makes this the option with no waiting period.
     */
    IMMEDIATELY(
        durationMs = 0L,
        description = StringVO.Resource(R.string.pin_settings_time_out_status_immediately)
    ),
    /**
     * TimeUnit.MILLISECONDS.convert turns minutes into milliseconds, so one minute gives 60000 and
     * ten minutes gives 600000.
     */
    ONE_MINUTE(
        durationMs = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES),
        description = StringVO.Resource(R.string.pin_settings_time_out_status_1_min)
    ),
    THREE_MINUTES(
        durationMs = TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES),
        description = StringVO.Resource(R.string.pin_settings_time_out_status_3_min)
    ),
    FIVE_MINUTES(
        durationMs = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES),
        description = StringVO.Resource(R.string.pin_settings_time_out_status_5_min)
    ),
    TEN_MINUTES(
        durationMs = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES),
        description = StringVO.Resource(R.string.pin_settings_time_out_status_10_min)
    )
}
