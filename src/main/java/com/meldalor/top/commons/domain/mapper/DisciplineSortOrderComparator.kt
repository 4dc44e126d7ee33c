/*
 * Orders disciplines by the string sort order mapped to each ID, and an unmapped ID or a null
 * value sorts first.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.Discipline

class DisciplineSortOrderComparator(private val sortOrders: Map<Int, String?>)
    : Comparator<Discipline> {
    override fun compare(a: Discipline, b: Discipline) =
            compareValues(sortOrders[a.disciplineID], sortOrders[b.disciplineID])
}
