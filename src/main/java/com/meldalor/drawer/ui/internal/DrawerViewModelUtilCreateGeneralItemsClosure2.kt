/*
 * Singleton that constructs a new LinePayload fixed to LineType.LIVE, passed as the first
 * positional argument.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.line.ui.data.LinePayload
import com.meldalor.sdk.line.model.LineType

internal object DrawerViewModelUtilCreateGeneralItemsClosure2 : () -> LinePayload {
    override fun invoke() = LinePayload(LineType.LIVE)
}
