/*
 * Sealed button state: a NotAvailable singleton, or Available with a selection flag and a
 * WorldCupPayload.
 */
package com.meldalor.drawer.impl.ui.data

import com.solrerix.worldcup.api.ui.data.WorldCupPayload

/**
 * Because the class is sealed, a when expression over both cases needs no else branch.
 */
sealed class WorldCupButtonState {

    object NotAvailable : WorldCupButtonState()

    data class Available(
        val isSelected: Boolean,
        val payload: WorldCupPayload
    ) : WorldCupButtonState()
}
