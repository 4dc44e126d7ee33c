/*
 * Lists the states an event's time display can take: a start date, a running LiveTimer with
 * optional extra time and timeout, a comment, or nothing.
 */
package com.meldalor.core.sportbook.api.timer.data

import com.solrerix.ui.core.common.vo.IStringVO

sealed class EventTimeState {
    data class Upcoming(val startDate: IStringVO) : EventTimeState()

    data class Live(
        val timer: LiveTimer,
        val extraTime: String? = null,
        val isTimeout: Boolean = false
    ) : EventTimeState()

    data class NotStarted(val comment: IStringVO) : EventTimeState()

    data class Finished(val comment: IStringVO) : EventTimeState()

    object Empty : EventTimeState()
}
