/*
 * Passes an event id from a sub-events click to onSubEventsClicked.
 */
package com.meldalor.line.ui.view

internal class LineFragmentUpdateItemsClosure1x1x4(
    val fragment: LineFragment
) : (Int) -> Unit {

    override fun invoke(eventId: Int) {
        fragment.onSubEventsClicked(eventId)
    }
}
