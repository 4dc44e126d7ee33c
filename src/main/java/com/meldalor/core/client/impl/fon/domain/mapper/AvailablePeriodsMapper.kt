/*
 * Converts availability periods between network DTOs and the domain model in both directions. Day
 * names become a seven-entry WeekDaySetting list on the way in. On the way out, only active days
 * are written back as capitalised names.
 */
package com.meldalor.core.client.impl.fon.domain.mapper

import com.meldalor.core.client.api.domain.data.AvailablePeriod
import com.meldalor.core.client.api.domain.data.AvailablePeriods
import com.meldalor.core.client.api.domain.data.NextPeriods
import com.meldalor.core.client.api.domain.data.WeekDay
import com.meldalor.core.client.api.domain.data.WeekDaySetting
import com.meldalor.core.client.impl.fon.network.dto.PeriodDTO
import com.meldalor.core.client.impl.fon.network.query.GetAvailabilityPeriodsResponse

import javax.inject.Inject

class AvailablePeriodsMapper @Inject constructor() {

    fun map(response: GetAvailabilityPeriodsResponse): AvailablePeriods {
        return AvailablePeriods(
            currentPeriods = map(response.currentPeriods),
            nextPeriods = response.nextPeriodsApplyTime?.let {
                NextPeriods(
                    periods = map(response.nextPeriods),
                    applyTimeMillis = it * 1000
                )
            }
        )
    }

    fun map(periods: List<PeriodDTO>?): List<AvailablePeriod> {
        // A null list gives an empty result. The id is the DTO's position before skipping, so if
        // the second of three DTOs is dropped, the ids are "0" and "2". Repeated day names
        // collapse into one active flag.
        return periods?.mapIndexedNotNull { index, periodDTO ->
            val activeDays = periodDTO.days?.mapNotNull { parseWeekDayFromJson(it) }.orEmpty()
            // periods without any recognised day or without start/finish time are skipped
            if (activeDays.isEmpty()) return@mapIndexedNotNull null
            AvailablePeriod(
                id = index.toString(),
                days = WeekDay.values().map { WeekDaySetting(it, activeDays.contains(it)) },
                startTimeMinutes = periodDTO.startMinutes ?: return@mapIndexedNotNull null,
                finishTimeMinutes = periodDTO.finishMinutes ?: return@mapIndexedNotNull null
            )
        }.orEmpty()
    }

    fun mapAvailablePeriodToPeriodDTOs(periods: List<AvailablePeriod>): List<PeriodDTO> {
        // The id is not sent. A period with no active day becomes a DTO with an empty days list,
        // which map(periods) drops when read back.
        return periods.map { period ->
            PeriodDTO(
                days = period.days
                    .filter { setting -> setting.isActive }
                    .map { setting -> setting.weekDay.toJsonValue() },
                startMinutes = period.startTimeMinutes,
                finishMinutes = period.finishTimeMinutes
            )
        }
    }

    private fun parseWeekDayFromJson(jsonValue: String): WeekDay? {
        // lowercase() ignores the device locale, so "MONDAY" and "Monday" both parse. Any other
        // string yields null.
        return when (jsonValue.lowercase()) {
            "monday" -> WeekDay.MONDAY
            "tuesday" -> WeekDay.TUESDAY
            "wednesday" -> WeekDay.WEDNESDAY
            "thursday" -> WeekDay.THURSDAY
            "friday" -> WeekDay.FRIDAY
            "saturday" -> WeekDay.SATURDAY
            "sunday" -> WeekDay.SUNDAY
            else -> null
        }
    }

    private fun WeekDay.toJsonValue(): String {
        // This when has no else branch, so a new WeekDay entry will not compile until it is given
        // a name here.
        return when (this) {
            WeekDay.MONDAY -> "Monday"
            WeekDay.TUESDAY -> "Tuesday"
            WeekDay.WEDNESDAY -> "Wednesday"
            WeekDay.THURSDAY -> "Thursday"
            WeekDay.FRIDAY -> "Friday"
            WeekDay.SATURDAY -> "Saturday"
            WeekDay.SUNDAY -> "Sunday"
        }
    }

}
