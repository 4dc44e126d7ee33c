/*
 * Resets a view's layer type to none when an animation ends, and does nothing on start or repeat.
 */
package com.meldalor.core.impl.fon.ui.fragment.deprecated

import android.view.View
import android.view.animation.Animation

class AnimationEndLayerResetListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) = view.setLayerType(View.LAYER_TYPE_NONE, null)
}
