/*
 * Singleton that constructs a new default DebugSettingsPayload on each invocation, taking no
 * arguments.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.debugging.ui.data.DebugSettingsPayload

internal object DrawerViewModelUtilCreateSettingsItemsClosure18 : () -> DebugSettingsPayload {
    override fun invoke() = DebugSettingsPayload()
}
