package com.meldalor.core.commons.ui.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Animates changes of a view's rotation (for example a chevron turned when a section opens).
 */
class Rotate : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = captureValues(transitionValues)

    private fun captureValues(transitionValues: TransitionValues) {
        transitionValues.values[PROP_ROTATION] = transitionValues.view.rotation
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (startValues == null || endValues == null) return null
        val view: View = endValues.view
        val startRotation = startValues.values[PROP_ROTATION] as Float
        val endRotation = endValues.values[PROP_ROTATION] as Float
        if (startRotation == endRotation) return null
        view.rotation = startRotation
        return ObjectAnimator.ofFloat(view, View.ROTATION, startRotation, endRotation)
    }

    private companion object {
        const val PROP_ROTATION = "meldalor:rotate:rotation"
    }
}
