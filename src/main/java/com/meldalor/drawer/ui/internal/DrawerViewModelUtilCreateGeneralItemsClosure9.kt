/*
 * Singleton that constructs a new default InAppMessagesPayload on each invocation, taking no
 * arguments.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.inappmessaging.ui.data.InAppMessagesPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure9 : () -> InAppMessagesPayload {
    override fun invoke() = InAppMessagesPayload()
}
