/*
 * Singleton that constructs a new default ProfilePayload on each invocation.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.operations.ui.data.ProfilePayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure7 : () -> ProfilePayload {
    override fun invoke() = ProfilePayload()
}
