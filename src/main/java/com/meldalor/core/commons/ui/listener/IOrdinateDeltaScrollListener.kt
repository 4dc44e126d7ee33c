package com.meldalor.core.commons.ui.listener

/**
 * Receives only the vertical scroll delta, positive when content moves up.
 */
interface IOrdinateDeltaScrollListener {
    /**
     * Callback method to be invoked when the view has been scrolled vertically.
     * @param dy The amount of vertical ordinate delta scrolled (y-axis)
     */
    fun onScrolled(dy: Int)
}
