/*
 * Contract for a view model that records and publishes the drawer's open state.
 */
package com.meldalor.drawer.api

import io.reactivex.Observable

interface IDrawerHostVMDelegate {

    fun acceptDrawerState(isOpen: Boolean)
    val rxDrawerIsOpen: Observable<Boolean>
}
