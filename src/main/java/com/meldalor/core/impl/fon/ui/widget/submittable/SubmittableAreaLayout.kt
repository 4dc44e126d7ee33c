package com.meldalor.core.impl.fon.ui.widget.submittable

import android.content.Context
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.doOnAttach

/**
 * A row of the input area and its button. The button either sits beside the input or takes the
 * whole row, with the input hidden.
 */
abstract class SubmittableAreaLayout(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun isFullWidthButton(button: View): Boolean = button.layoutParams?.width == ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * doAfterAnimation runs once the change is shown: at the end of the transition, or at once
     * without animation; a layout not laid out yet runs no transition (it would never end). It
     * runs on a button in a window, as the reveal that follows needs: a button whose screen was
     * left meanwhile (detached) takes it once attached again.
     */
    fun setFullWidthButton(button: View, fullWidth: Boolean, animate: Boolean, doAfterAnimation: () -> Unit) {
        val animated = animate && isLaidOut
        val whenAttached = { button.doOnAttach { doAfterAnimation() } }
        if (animated) {
            TransitionManager.beginDelayedTransition(this, AutoTransition().addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) = whenAttached()
                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            }))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== button) child.visibility = if (fullWidth) View.GONE else View.VISIBLE
        }
        button.layoutParams = button.layoutParams.apply {
            width = if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (!animated) whenAttached()
    }
}
