/*
 * Sealed state for a button that is either absent, or present with a selection flag and a
 * LinePayload.
 */
package com.meldalor.drawer.impl.ui.data

import com.meldalor.line.api.ui.data.LinePayload

sealed class SmartFilterButtonState {

    /**
     * Stateless singleton, so no payload exists while the button is unavailable.
     */
    object NotAvailable : SmartFilterButtonState()

    data class Available(
        val isSelected: Boolean,
        val payload: LinePayload
    ) : SmartFilterButtonState()
}
