/*
 * Singleton that constructs a new default BetSellSettingsPayload on each invocation, taking no
 * arguments.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.betting.ui.data.BetSellSettingsPayload

internal object DrawerViewModelUtilCreateSettingsItemsClosure10 : () -> BetSellSettingsPayload {
    override fun invoke() = BetSellSettingsPayload()
}
