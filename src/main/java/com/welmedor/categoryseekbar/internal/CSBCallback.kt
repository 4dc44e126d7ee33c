/*
 * Receives taps, drag start, move and end, and layout completion, with touch positions as x
 * coordinates.
 */
package com.welmedor.categoryseekbar.internal

internal interface CSBCallback {
    fun onSingleTapUp(x: Float)

    fun onManualScrollStarted(x: Float)

    fun onManualScrollPositionChanged(fromX: Float, toX: Float)

    fun onManualScrollFinished()

    fun onLaidOut()
}
