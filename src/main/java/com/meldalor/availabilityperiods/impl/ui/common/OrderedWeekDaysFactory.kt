package com.meldalor.availabilityperiods.impl.ui.common

import com.meldalor.core.client.api.domain.data.WeekDay

import java.util.Calendar
import java.util.Collections

import javax.inject.Inject

class OrderedWeekDaysFactory @Inject constructor() {

    /**
     * Starts the list at the locale's first weekday. This assumes WeekDay.values() begins with
     * MONDAY and ends with SATURDAY, SUNDAY.
     */
    fun getOrderedWeekDays(): List<WeekDay> {
        val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
        // Значение меняется, в зависимости от локали.
        return WeekDay.values().toMutableList()
            .also { weekDays ->
                // 1 - ВС
                // 2 - ПН
                // 7 - СБ
                val shiftDistance = when (firstDayOfWeek) {
                    2 -> 0 // понедельник по умолчанию
                    1 -> 1 // воскресенье на первом месте
                    7 -> 2 // суббота на первом месте
                    else -> 0
                }
                // A rotation by 1 puts SUNDAY first, and a rotation by 2 puts SATURDAY, SUNDAY
                // first. Any other first day keeps the Monday order.
                Collections.rotate(weekDays, shiftDistance)
            }
    }
}
