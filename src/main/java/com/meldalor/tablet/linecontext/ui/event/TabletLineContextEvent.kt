/*
 * Events for the tablet line context screen: scroll to the top, or open an event given by its line
 * type and ID.
 */
package com.meldalor.tablet.linecontext.ui.event

import com.meldalor.sdk.line.model.LineType

sealed class TabletLineContextEvent {

    object ScrollToTop : TabletLineContextEvent()

    data class GoToEvent(val lineType: LineType, val eventID: Int) : TabletLineContextEvent()
}
