/*
 * Opens the in-app messages screen with a fresh payload, passing true as the second argument.
 */
package com.meldalor.drawer.impl.ui.view

import com.meldalor.inappmessaging.api.ui.data.InAppMessagesPayload

internal class OpenInAppMessagesAction(private val fragment: DrawerFragment) : () -> Unit {

    override fun invoke() {
        fragment.openScreen(InAppMessagesPayload(), true)
    }
}
