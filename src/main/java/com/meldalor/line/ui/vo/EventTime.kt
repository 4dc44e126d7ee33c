/*
 * The time shown for an event: a start date when upcoming, a timer when live, or nothing.
 */
package com.meldalor.line.ui.vo

import com.meldalor.core.vo.StringVO
import com.meldalor.coupon.ui.vo.LiveTimer

sealed class EventTime {
    data class Upcoming(val startDate: StringVO) : EventTime()
    data class Live(val timer: LiveTimer) : EventTime()
    object Empty : EventTime()
}
