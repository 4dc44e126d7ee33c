/*
 * Singleton that constructs a new default HelpCenterPayload on each invocation, taking no
 * arguments.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.helpcenter.ui.data.HelpCenterPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure20 : () -> HelpCenterPayload {
    override fun invoke() = HelpCenterPayload()
}
