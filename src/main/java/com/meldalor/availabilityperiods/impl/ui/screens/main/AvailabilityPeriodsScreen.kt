/*
 * Wraps the payload as a navigation screen whose fragment comes from
 * AvailabilityPeriodsFragment.instantiate, so navigation attaches the payload the same way direct
 * callers do.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main

import com.meldalor.availabilityperiods.impl.ui.data.AvailabilityPeriodsPayload
import com.meldalor.navigation.api.screen.AppScreen

class AvailabilityPeriodsScreen(payload: AvailabilityPeriodsPayload)
    : AppScreen.FragmentScreen<AvailabilityPeriodsFragment, AvailabilityPeriodsPayload>(payload) {

    override fun getFragment(payload: AvailabilityPeriodsPayload): AvailabilityPeriodsFragment {
        return AvailabilityPeriodsFragment.instantiate(payload)
    }
}
