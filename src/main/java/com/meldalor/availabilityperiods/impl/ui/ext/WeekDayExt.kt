/*
 * Maps each WeekDay to the string resource that holds its display name in the schedule items.
 */
package com.meldalor.availabilityperiods.impl.ui.ext

import com.solrerix.feature.availabilityperiods.impl.R
import com.meldalor.core.client.api.domain.data.WeekDay

fun WeekDay.getTitleResId(): Int {
    // The when has no else branch, so adding a WeekDay constant stops compilation until a resource
    // is mapped for it here.
    return when (this) {
        WeekDay.MONDAY -> R.string.availability_periods_schedule_item_week_day_monday
        WeekDay.TUESDAY -> R.string.availability_periods_schedule_item_week_day_tuesday
        WeekDay.WEDNESDAY -> R.string.availability_periods_schedule_item_week_day_wednesday
        WeekDay.THURSDAY -> R.string.availability_periods_schedule_item_week_day_thursday
        WeekDay.FRIDAY -> R.string.availability_periods_schedule_item_week_day_friday
        WeekDay.SATURDAY -> R.string.availability_periods_schedule_item_week_day_saturday
        WeekDay.SUNDAY -> R.string.availability_periods_schedule_item_week_day_sunday
    }
}
