package com.solrerix.ui.core.common.ext

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * A composite for touch delegates
 *
 * Use it when several TouchDelegates should be applied to a single View.
 */
class TouchDelegateComposite(view: View) : TouchDelegate(Rect(), view) {
    private val delegates = ArrayList<TouchDelegate>()

    /**
     * Adds a new delegate to this composite
     */
    fun addDelegate(delegate: TouchDelegate) {
        delegates.add(delegate)
    }

    /**
     * Deletes all delegates from this composite
     */
    fun clearDelegates() {
        delegates.clear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every delegate gets the event, with no short-circuit, because the call comes before the
        // OR. The event counts as handled if any one of them handled it.
        return delegates.fold(false) { result, delegate ->
            delegate.onTouchEvent(event) || result
        }
    }
}
