/*
 * Singleton that constructs a new default AboutPayload on each invocation.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.about.ui.data.AboutPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure22 : () -> AboutPayload {
    override fun invoke() = AboutPayload()
}
