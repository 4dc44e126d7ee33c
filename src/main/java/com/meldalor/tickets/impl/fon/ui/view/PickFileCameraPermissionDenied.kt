/*
 * A callback that shows the fragment's no-camera-permission error each time it is invoked.
 */
package com.meldalor.tickets.impl.fon.ui.view

private class PickFileCameraPermissionDenied(private val fragment: TicketTemplatesFragment) : () -> Unit {

    override fun invoke() {
        fragment.showNoCameraPermissionError()
    }
}
