/*
 * Forwards a show/hide sub-events button press, with both ids and the Boolean value, to
 * LineFragment.onShowHideSubEventsButtonClicked.
 */
package com.meldalor.line.impl.fon.ui.view

internal class SubEventsToggleHandler(
    private val fragment: LineFragment
) : (Int, Int, Boolean) -> Unit {

    override fun invoke(eventId: Int, event2Id: Int, value: Boolean) {
        fragment.onShowHideSubEventsButtonClicked(eventId, event2Id, value)
    }
}
