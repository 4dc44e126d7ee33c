/*
 * Puts favorite disciplines first because a favorite yields false, any other discipline yields
 * true, and false orders before true.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.Discipline

class FavoriteDisciplineComparator(private val favoriteDisciplineIds: Set<Int>)
    : Comparator<Discipline> {
    override fun compare(a: Discipline, b: Discipline) = compareValues(
        a.disciplineID !in favoriteDisciplineIds,
        b.disciplineID !in favoriteDisciplineIds,
    )
}
