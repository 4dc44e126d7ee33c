/*
 * Singleton that constructs a new default ResponsibleGamingPayload on each invocation, with no
 * arguments passed in.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.responsiblegaming.ui.data.ResponsibleGamingPayload

internal object DrawerViewModelUtilCreateSettingsItemsClosure12 : () -> ResponsibleGamingPayload {
    override fun invoke() = ResponsibleGamingPayload()
}
