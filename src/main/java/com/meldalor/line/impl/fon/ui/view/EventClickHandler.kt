/*
 * Forwards a clicked event id unchanged to the fragment's onEventClicked.
 */
package com.meldalor.line.impl.fon.ui.view

internal class EventClickHandler(
    private val fragment: LineFragment
) : (Int) -> Unit {

    override fun invoke(eventId: Int) {
        fragment.onEventClicked(eventId)
    }
}
