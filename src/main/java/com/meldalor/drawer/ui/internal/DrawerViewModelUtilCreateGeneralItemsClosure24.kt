/*
 * Singleton that constructs a new default ClubsPayload on each invocation.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.club.ui.data.ClubsPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure24 : () -> ClubsPayload {
    override fun invoke() = ClubsPayload()
}
