/*
 * Passes an event id and sub-event id pair to the fragment's onSubEventClicked.
 */
package com.meldalor.line.impl.fon.ui.view

internal class SubEventClickHandler(
    private val fragment: LineFragment
) : (Int, Int) -> Unit {

    override fun invoke(eventId: Int, subEventId: Int) {
        fragment.onSubEventClicked(eventId, subEventId)
    }
}
