/*
 * Says whether the special smart filter button is offered, with a LinePayload only when it is
 * available.
 */
package com.meldalor.top.impl.fon.ui.data

import com.meldalor.line.api.ui.data.LinePayload

sealed class TopSpecialSmartFilterButtonState {

    object NotAvailable : TopSpecialSmartFilterButtonState()

    data class Available(
            val payload: LinePayload
    ) : TopSpecialSmartFilterButtonState()

}
