/*
 * Keyboard event filter that passes only AcceptEvents instances, for use with Rx filter operators.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.PendingKeyboardEvent

import io.reactivex.functions.Predicate

internal object AcceptEventsFilter : Predicate<PendingKeyboardEvent> {

    override fun test(it: PendingKeyboardEvent): Boolean {
        return it is PendingKeyboardEvent.AcceptEvents
    }
}
