/*
 * Closed set of events raised while availability periods are edited: a start or finish time pick,
 * an update confirmation request, a forced logout, a success message and an error; being sealed
 * lets a `when` over them be exhaustive.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings

import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.IErrorData

sealed class AvailabilityPeriodsChangingEvent {
    /**
     * Carries one picked clock time for the period `periodId`, and `type` selects whether it sets
     * that period's start or its finish.
     */
    data class TimeChangeEvent(val periodId: String, val type: Type, val hourOfDay: Int, val minute: Int) : AvailabilityPeriodsChangingEvent() {
        enum class Type {
            START, FINISH
        }
    }
    object UpdateConfirmation : AvailabilityPeriodsChangingEvent()
    data class NeedToLogOut(val text: IStringVO) : AvailabilityPeriodsChangingEvent()
    data class UpdateSuccess(val text: ICharSequenceVO) : AvailabilityPeriodsChangingEvent()
    data class Error(val error: IErrorData) : AvailabilityPeriodsChangingEvent()
}
