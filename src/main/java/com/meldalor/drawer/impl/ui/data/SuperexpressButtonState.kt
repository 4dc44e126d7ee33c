/*
 * The same two-case sealed shape, here carrying a SuperexpressPayload when the button is
 * available.
 */
package com.meldalor.drawer.impl.ui.data

import com.meldalor.superexpress.api.ui.data.SuperexpressPayload

sealed class SuperexpressButtonState {

    object NotAvailable : SuperexpressButtonState()

    /**
     * Being a data class, two Available values are equal when both fields are equal.
     */
    data class Available(
        val isSelected: Boolean,
        val payload: SuperexpressPayload
    ) : SuperexpressButtonState()
}
