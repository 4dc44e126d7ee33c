/*
 * Singleton that constructs a new default SupportContainerPayload on each invocation, taking no
 * arguments.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.chat.ui.data.SupportContainerPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure19 : () -> SupportContainerPayload {
    override fun invoke() = SupportContainerPayload()
}
