/*
 * View-side contract for toggling the controls and subscribing to their reported height.
 */
package com.meldalor.unauthorizedcontrols.api

interface IUnauthorizedControlsViewDelegate {
    fun setControlsVisibility(isVisible: Boolean)

    fun addControlsHeightChangeListener(listener: (controlsHeight: Int) -> Unit)
    fun removeControlsHeightChangeListener(listener: (controlsHeight: Int) -> Unit)
}
