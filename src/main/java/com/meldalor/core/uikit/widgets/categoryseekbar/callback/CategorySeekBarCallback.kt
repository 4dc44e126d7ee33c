/*
 * Defines the touch and layout events that a category seek bar forwards to its handler.
 */
package com.meldalor.core.uikit.widgets.categoryseekbar.callback

internal interface CategorySeekBarCallback {
    fun onSingleTapUp(x: Float)
    fun onManualScrollStarted(x: Float)
    fun onManualScrollPositionChanged(fromX: Float, toX: Float)
    fun onManualScrollFinished()
    fun onLaidOut()
}
