/*
 * Animation listener that sets the given view's layer type back to none when the animation ends;
 * start and repeat do nothing.
 */
package com.meldalor.core.impl.fon.ui.fragment

import android.view.View
import android.view.animation.Animation

class LayerTypeResetListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
