/*
 * Collects the set of all event ids in a lineup by delegating to
 * EventViewModelUtil.getAllEventIds.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.ui.internal.EventViewModelUtil

import io.reactivex.functions.Function

internal object EventViewModelClosure2
    : Function<LineupData, Set<Int>> {
    override fun apply(it: LineupData)
        = EventViewModelUtil.getAllEventIds(it)
}
