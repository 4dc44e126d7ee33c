/*
 * The three states of the save action, exposed through the view model's savingState.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings

internal enum class SavingState {
    NOT_AVAILABLE,
    ENABLED,
    DISABLED
}
