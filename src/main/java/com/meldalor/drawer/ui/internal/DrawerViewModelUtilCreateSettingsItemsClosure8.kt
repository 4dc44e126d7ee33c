/*
 * Singleton that constructs a new default DepositSettingsPayload on each invocation, with no
 * arguments passed in.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.paymentsettings.ui.view.data.DepositSettingsPayload

internal object DrawerViewModelUtilCreateSettingsItemsClosure8 : () -> DepositSettingsPayload {
    override fun invoke() = DepositSettingsPayload()
}
