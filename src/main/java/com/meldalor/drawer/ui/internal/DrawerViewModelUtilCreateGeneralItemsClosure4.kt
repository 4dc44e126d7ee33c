/*
 * Singleton that constructs a new default SuperexpressHistoryPayload on each invocation, taking no
 * arguments.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure4 : () -> SuperexpressHistoryPayload {
    override fun invoke() = SuperexpressHistoryPayload()
}
