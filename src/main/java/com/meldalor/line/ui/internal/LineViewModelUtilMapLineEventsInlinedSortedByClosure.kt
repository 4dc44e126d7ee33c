/*
 * Comparator ordering events by ascending startTimestampMillis; compareValues also accepts nulls,
 * placing a null value before any non-null one.
 */
package com.meldalor.line.ui.internal

import com.meldalor.line.domain.data.LineEventData

import kotlin.comparisons.compareValues

/**
 * Сортировка событий по возрастанию даты начала.
 */
class LineViewModelUtilMapLineEventsInlinedSortedByClosure : Comparator<LineEventData> {
    override fun compare(e1: LineEventData, e2: LineEventData) =
        compareValues(e1.startTimestampMillis, e2.startTimestampMillis)
}
