/*
 * Gives every Animation.AnimationListener callback an empty default body, so implementers override
 * only the callbacks they need.
 */
package com.welmedor.inappnotification.internal

import android.view.animation.Animation

@Suppress("EmptyFunctionBlock")
interface AnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
