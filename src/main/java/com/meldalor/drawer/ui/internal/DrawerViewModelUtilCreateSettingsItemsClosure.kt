/*
 * Singleton that constructs a new default EmailChangePayload on each invocation, taking no
 * arguments.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.process.emailchange.ui.data.EmailChangePayload

internal object DrawerViewModelUtilCreateSettingsItemsClosure : () -> EmailChangePayload {
    override fun invoke() = EmailChangePayload()
}
