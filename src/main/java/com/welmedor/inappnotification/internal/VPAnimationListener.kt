/*
 * Gives each ViewPropertyAnimatorListener callback an empty default body, so implementers such as
 * the container's slide-out listener override only what they need.
 */
package com.welmedor.inappnotification.internal

import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener

@Suppress("EmptyFunctionBlock")
interface VPAnimationListener: ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {}
    override fun onAnimationEnd(view: View) {}
    override fun onAnimationCancel(view: View) {}
}
