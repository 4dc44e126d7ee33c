/*
 * Lets one view forward touches to several delegates. Each event goes to every registered delegate
 * in order, and it counts as handled if any of them consumed it.
 */
package com.meldalor.android.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * Composite of multiple [TouchDelegate] objects.
 */
class TouchDelegateComposite constructor(view: View) : TouchDelegate(Rect(), view) {

    private val delegates = ArrayList<TouchDelegate>()

    fun addDelegate(delegate: TouchDelegate) {
        delegates.add(delegate)
    }

    fun clearDelegates() {
        delegates.clear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = false
        for (delegate in delegates) {
            // The call comes before || so short-circuiting never skips a delegate.
            result = delegate.onTouchEvent(event) || result
        }
        return result
    }
}
