/*
 * Turns each selectLineType call into an emission on a publish relay, and stores a flag that
 * setActive writes and isActive reads.
 */
package com.meldalor.line.impl.fon.ui

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.api.ui.ILineTypeExternalChangeConsumer
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Relays externally selected line types to subscribers and keeps the active flag
 */
class LineTypeExternalChangeHandler @Inject constructor() : ILineTypeExternalChangeConsumer, ILineTypeExternalChangeProducer {

    private var isActiveValue: Boolean = false

    /**
     * A publish relay keeps no last value and never terminates, so only subscribers present at the
     * time of the call receive a line type.
     */
    private val rxLineTypeExternalChangeEventSubject = PublishRelay.create<LineType>()

    override val rxLineTypeExternalChangeEvent: Observable<LineType>
        get() = rxLineTypeExternalChangeEventSubject.hide()

    override val isActive: Boolean
        get() = isActiveValue

    override fun selectLineType(lineType: LineType) {
        // Emits whether or not the active flag is set.
        rxLineTypeExternalChangeEventSubject.accept(lineType)
    }

    override fun setActive(isActive: Boolean) {
        isActiveValue = isActive
    }
}
