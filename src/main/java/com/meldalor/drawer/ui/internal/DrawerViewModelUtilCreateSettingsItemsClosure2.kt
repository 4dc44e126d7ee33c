/*
 * Singleton that constructs a new default PhoneChangePayload on each invocation, taking no
 * arguments.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.process.phonechange.ui.data.PhoneChangePayload

internal object DrawerViewModelUtilCreateSettingsItemsClosure2 : () -> PhoneChangePayload {
    override fun invoke() = PhoneChangePayload()
}
