/*
 * Function object that forwards each BiometricLockEvent to the PinLockActivity it was built with
 * by calling handleBiometricLockEvent.
 */
package com.solrerix.pinsettings.impl.ui.view

import com.meldalor.pinsettings.commons.ui.event.BiometricLockEvent

private class PinLockBiometricLockFunction : Function1<BiometricLockEvent, Unit> {

    private val receiver: PinLockActivity

    constructor(receiver: PinLockActivity) {
        this.receiver = receiver
    }

    override fun invoke(event: BiometricLockEvent) {
        receiver.handleBiometricLockEvent(event)
    }
}
