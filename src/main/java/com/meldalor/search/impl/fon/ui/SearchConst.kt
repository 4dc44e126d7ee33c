/*
 * Holds a string constant used as an empty-state key in the search UI.
 */
package com.meldalor.search.impl.fon.ui

object SearchConst {
    const val EMPTY_STATE_NO_LIVE_EVENTS = "no_live_events"
}
