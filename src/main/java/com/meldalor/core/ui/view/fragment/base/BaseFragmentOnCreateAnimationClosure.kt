/*
 * Animation listener that sets the given view's layer type back to none once the animation ends,
 * and ignores start and repeat.
 */
package com.meldalor.core.ui.view.fragment.base

import android.view.View
import android.view.animation.Animation

class BaseFragmentOnCreateAnimationClosure internal constructor(private val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
