/*
 * Animation listener that resets the given view's layer type to none when an animation ends and
 * ignores start and repeat events.
 */
package com.meldalor.core.fragment.base

import android.view.View
import android.view.animation.Animation

class BaseFragmentAnimationListener(private val view: View): Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) =
        view.setLayerType(View.LAYER_TYPE_NONE, null)

    override fun onAnimationStart(animation: Animation?) = Unit
}
