/*
 * Singleton that constructs a new default PinSettingsPayload on each invocation, taking no
 * arguments.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.pinsettings.ui.data.PinSettingsPayload

internal object DrawerViewModelUtilCreateSettingsItemsClosure5 : () -> PinSettingsPayload {
    override fun invoke() = PinSettingsPayload()
}
