/*
 * Singleton that constructs a new default PasswordChangePayload on each invocation, with no
 * arguments passed in.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload

internal object DrawerViewModelUtilCreateSettingsItemsClosure3 : () -> PasswordChangePayload {
    override fun invoke() = PasswordChangePayload()
}
