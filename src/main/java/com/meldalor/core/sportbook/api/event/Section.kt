/*
 * Closed set of section kinds, each wrapping disciplines, smart filters or a single discipline.
 */
package com.meldalor.core.sportbook.api.event

sealed class Section {
    data class SuperTopSection(val disciplines: List<Discipline>) : Section()
    data class SmartFilterSection(val smartFilters: List<SmartFilter>) : Section()
    data class DisciplineSection(val discipline: Discipline) : Section()
}
