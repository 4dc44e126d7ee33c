/*
 * View state for a row of week days, each paired with whether it is active, keyed by an id.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.client.api.domain.data.WeekDay

data class AvailabilityPeriodsWeekVO(
    val id: String,
    val daySettings: List<DaySetting>,
) : IViewObject {

    data class DaySetting(
        val weekDay: WeekDay,
        val isActive: Boolean,
    )
}
