/*
 * Singleton that constructs a new LinePayload fixed to LineType.UPCOMING, passed through the named
 * lineType argument.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.line.ui.data.LinePayload
import com.meldalor.sdk.line.model.LineType

internal object DrawerViewModelUtilCreateGeneralItemsClosure3 : () -> LinePayload {
    override fun invoke() = LinePayload(lineType = LineType.UPCOMING)
}
