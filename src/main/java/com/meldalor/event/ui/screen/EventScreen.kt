/*
 * Navigation screen that holds an EventPayload and builds the matching EventFragment for a payload
 * through EventFragment.instantiate.
 */
package com.meldalor.event.ui.screen

import com.meldalor.event.ui.data.EventPayload
import com.meldalor.event.ui.view.EventFragment
import com.meldalor.navigation.android.screen.AppScreen

class EventScreen constructor(
    payload: EventPayload
) : AppScreen.FragmentScreen<EventFragment, EventPayload>(payload) {

    override fun getFragment(payload: EventPayload): EventFragment = EventFragment.instantiate(payload)

}
