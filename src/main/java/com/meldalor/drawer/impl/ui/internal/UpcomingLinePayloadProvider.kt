/*
 * Builds the payload that opens the line screen for upcoming events; it differs from the live
 * provider only in line type.
 */
package com.meldalor.drawer.impl.ui.internal

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

internal object UpcomingLinePayloadProvider : () -> BaseScreenPayload {

    override fun invoke(): BaseScreenPayload {
        return LinePayload(LineType.UPCOMING)
    }
}
