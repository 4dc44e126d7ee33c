/*
 * Exposes a stream of externally selected line types and a setter for an active flag.
 */
package com.meldalor.line.impl.fon.ui

import com.meldalor.core.sportbook.api.event.LineType

import io.reactivex.Observable

interface ILineTypeExternalChangeProducer {

    val rxLineTypeExternalChangeEvent: Observable<LineType>

    fun setActive(isActive: Boolean)
}
