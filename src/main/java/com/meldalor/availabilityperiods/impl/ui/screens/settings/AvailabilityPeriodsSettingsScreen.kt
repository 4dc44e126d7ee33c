/*
 * A navigation screen that holds a settings payload and builds the settings fragment from it
 * through the fragment's instantiate factory.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings

import com.meldalor.availabilityperiods.impl.ui.data.AvailabilityPeriodsSettingsPayload
import com.meldalor.navigation.api.screen.AppScreen

internal class AvailabilityPeriodsSettingsScreen(payload: AvailabilityPeriodsSettingsPayload) :
    AppScreen.FragmentScreen<AvailabilityPeriodsSettingsFragment, AvailabilityPeriodsSettingsPayload>(payload) {
    /**
     * Uses the payload passed as a parameter and hands it straight to instantiate.
     */
    override fun getFragment(payload: AvailabilityPeriodsSettingsPayload): AvailabilityPeriodsSettingsFragment =
        AvailabilityPeriodsSettingsFragment.instantiate(payload)
}
