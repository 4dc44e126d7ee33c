/*
 * Runs after the HUD is hidden. It tells every callback that the thumb is idle, then re-applies
 * the current track point as final and returns the result from glue.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal

import com.meldalor.core.uikit.widgets.categoryslidepicker.CategorySlidePickerCallback

internal class DoAfterHudHidden(
    private val glue: Glue,
    private val isNotified: Boolean,
    private val shouldEventuallyNotifyListeners: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        glue.callbacks.forEach { it.onThumbIsIdleChanged(isIdle = true) }

        // Listeners are notified only when they were not notified already and notification was
        // requested.
        return glue.onTrackPointUpdated(
            trackPoint = glue.trackPoint,
            shouldNotifyListeners = !isNotified && shouldEventuallyNotifyListeners,
            isFinal = true
        )
    }
}
