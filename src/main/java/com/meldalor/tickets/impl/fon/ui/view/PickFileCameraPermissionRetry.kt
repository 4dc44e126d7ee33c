/*
 * A callback that shows the same no-camera-permission error as the permission-denied case each
 * time it is invoked.
 */
package com.meldalor.tickets.impl.fon.ui.view

private class PickFileCameraPermissionRetry(private val fragment: TicketTemplatesFragment) : () -> Unit {

    override fun invoke() {
        fragment.showNoCameraPermissionError()
    }
}
