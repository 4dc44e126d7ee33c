/*
 * Exposes a stream of maps from Int keys to EventMisc, plus a toggle that takes an enabled flag.
 */
package com.meldalor.core.sportbook.api.eventupdater

import io.reactivex.Observable

interface IEventMiscUpdater {
    val rxEventMiscs: Observable<Map<Int, EventMisc>>

    fun toggle(isEnabled: Boolean)
}
