/*
 * Holds the drawer's open state in a relay that starts closed and replays the latest value to each
 * new subscriber.
 */
package com.meldalor.drawer.impl.ui.delegate

import com.meldalor.drawer.api.IDrawerHostVMDelegate
import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

class DrawerHostVMDelegate @Inject constructor() : IDrawerHostVMDelegate {
    override val rxDrawerIsOpen: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    override fun acceptDrawerState(isOpen: Boolean) = rxDrawerIsOpen.accept(isOpen)
}
