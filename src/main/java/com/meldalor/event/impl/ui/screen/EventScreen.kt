/*
 * Builds the event screen as a fragment through EventFragment.instantiate, using the payload given
 * to the constructor.
 */
package com.meldalor.event.impl.ui.screen

import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.event.impl.ui.view.EventFragment
import com.meldalor.navigation.api.screen.AppScreen

internal class EventScreen(payload: EventPayload) : AppScreen.FragmentScreen<EventFragment, EventPayload>(payload) {
    override fun getFragment(payload: EventPayload): EventFragment = EventFragment.instantiate(payload)
}
