/*
 * Runs as an Action that pushes a section filter into the outer use case's rxSectionFilter. A
 * remote filter without an id becomes a RemoteFilter for the first smart filter fetched for the
 * current live-only flag. If that first filter has no id, the original filter is passed on.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.domain.TopSectionFilter

import io.reactivex.functions.Action

internal class TopUCInteractionSelectSectionClosure(
    private val interaction: TopUC.Interaction,
    private val sectionFilter: TopSectionFilter
) : Action {
    override fun run() {
        // A remote filter without an id falls back to the first known smart filter
        if (sectionFilter is TopSectionFilter.RemoteFilter && sectionFilter.filterId == null) {
            // The live-only value is cast to Boolean, so rxShouldShowOnlyLiveEvents must already
            // hold a value.
            val fetchedSmartFilters = interaction.outer.repository.getSmartFilters(
                interaction.outer.rxShouldShowOnlyLiveEvents.value as Boolean
            )
            interaction.outer.rxSectionFilter.accept(
                fetchedSmartFilters.firstOrNull()?.id?.let { id -> TopSectionFilter.RemoteFilter(id) } ?: sectionFilter
            )
        } else {
            interaction.outer.rxSectionFilter.accept(sectionFilter)
        }
    }
}
