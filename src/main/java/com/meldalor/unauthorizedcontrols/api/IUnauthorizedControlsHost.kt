/*
 * Contract for a screen that reports controls height changes to subscribers.
 */
package com.meldalor.unauthorizedcontrols.api

interface IUnauthorizedControlsHost {
    fun addControlsHeightChangeListener(listener: (controlsHeight: Int) -> Unit)
    fun removeControlsHeightChangeListener(listener: (controlsHeight: Int) -> Unit)
}
