package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.EventLineupVO

import io.reactivex.functions.Function

// Parent event id first, followed by the ids of the child events
internal object EventViewModelClosure3 : Function<EventLineupVO, List<Int>> {
    /**
     * The result always has at least one entry, the parent id, even with no child events.
     */
    override fun apply(lineup: EventLineupVO) = ArrayList<Int>().apply {

        add(lineup.parentEvent.id)
        lineup.childEvents
                .map { it.id }
                .let {
                    // Child ids keep the order of childEvents, and duplicates are not removed.
                    addAll(it)
                }
    }
}
