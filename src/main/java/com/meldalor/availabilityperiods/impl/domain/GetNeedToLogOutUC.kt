/*
 * Decides whether the user must be logged out. It checks whether the given moment falls inside any
 * current availability period that is active on that weekday.
 */
package com.meldalor.availabilityperiods.impl.domain

import com.meldalor.availabilityperiods.impl.ui.screens.settings.getTimeInMinutes
import com.meldalor.core.client.api.domain.data.AvailablePeriods
import com.meldalor.core.client.api.domain.data.WeekDay

import java.util.Calendar

import javax.inject.Inject

/**
 * Разлогин нужен, если сейчас нет ни одного текущего периода,
 * активного в этот день недели и покрывающего текущее время.
 */
internal class GetNeedToLogOutUC @Inject constructor() : IGetNeedToLogOutUC {
    override operator fun invoke(
        now: Calendar,
        availablePeriods: AvailablePeriods
    ): Boolean {
        // Each Calendar day constant maps to its own WeekDay. Any other value yields null, which
        // matches no day setting, so no period grants access.
        val weekDay = when (now[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> WeekDay.SUNDAY
            Calendar.MONDAY -> WeekDay.MONDAY
            Calendar.TUESDAY -> WeekDay.TUESDAY
            Calendar.WEDNESDAY -> WeekDay.WEDNESDAY
            Calendar.THURSDAY -> WeekDay.THURSDAY
            Calendar.FRIDAY -> WeekDay.FRIDAY
            Calendar.SATURDAY -> WeekDay.SATURDAY
            else -> null
        }
        val timeInMinutes = now.getTimeInMinutes()
        // Both bounds are inclusive. For a period of 540..1020, the times 09:00 (540) and 17:00
        // (1020) both count as access.
        val accessNow = availablePeriods.currentPeriods.any { currentPeriod ->
            val weekDaySettings = currentPeriod.days.find { it.weekDay == weekDay }
            if (weekDaySettings?.isActive == true &&
                timeInMinutes >= currentPeriod.startTimeMinutes &&
                timeInMinutes <= currentPeriod.finishTimeMinutes
            ) {
                return@any true
            }

            return@any false
        }
        // An empty currentPeriods list makes any() return false, so the result is true, meaning
        // log out.
        return !accessNow
    }
}
