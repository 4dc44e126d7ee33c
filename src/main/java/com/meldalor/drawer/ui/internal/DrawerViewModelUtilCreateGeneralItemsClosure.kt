/*
 * Singleton that constructs a new default TopPayload on each invocation.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.top.ui.data.TopPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure : () -> TopPayload {
    override fun invoke() = TopPayload()
}
