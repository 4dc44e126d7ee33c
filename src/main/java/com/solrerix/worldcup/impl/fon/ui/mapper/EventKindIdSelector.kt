package com.solrerix.worldcup.impl.fon.ui.mapper

import com.meldalor.core.sportbook.api.event.Event

/** Selects the `eventKindID` value from an `Event`. */
private object EventKindIdSelector : (Event) -> Comparable<*>? {
    /**
     * Returns the raw value. Callers compare it only with other `eventKindID` values.
     */
    override fun invoke(e: Event) = e.eventKindID
}
