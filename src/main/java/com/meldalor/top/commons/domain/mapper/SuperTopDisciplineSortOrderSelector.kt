/*
 * Returns the event's discipline sort order as the key and lets null through without a default.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.models.TopEvent

private object SuperTopDisciplineSortOrderSelector : (TopEvent) -> Comparable<*>? {

    override fun invoke(event: TopEvent) = event.disciplineSortOrder
}
