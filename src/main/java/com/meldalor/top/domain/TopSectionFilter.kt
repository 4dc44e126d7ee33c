/*
 * Models filters for a top-events section: a remote filter identified by a nullable id, or local
 * filters that test each event in memory.
 */
package com.meldalor.top.domain

import com.meldalor.sdk.top.model.TopEventDTO

sealed class TopSectionFilter {
    data class RemoteFilter(val filterId: Int?) : TopSectionFilter()

    sealed class LocalFilter : TopSectionFilter() {
        abstract fun isSatisfied(event: TopEventDTO): Boolean

        object SuperTopFilter : LocalFilter() {
            /**
             * Events with priority 4 or higher pass; priority 3 is rejected.
             */
            override fun isSatisfied(event: TopEventDTO) = event.priority >= 4
        }

        data class FilterByDiscipline(val discipline: TopDiscipline) : LocalFilter() {
            override fun isSatisfied(event: TopEventDTO) = event.disciplineId == discipline.id
        }
    }
}
