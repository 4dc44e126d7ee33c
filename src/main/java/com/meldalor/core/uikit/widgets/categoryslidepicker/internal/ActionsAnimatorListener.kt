/*
 * Turns three lambdas into a ViewPropertyAnimatorListener. Each callback ignores the view it
 * receives and passes the stored animator to its lambda instead.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal

import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * The animator given here is the one each lambda receives, so it should be the animator this
 * listener is attached to.
 */
internal class ActionsAnimatorListener(
    private val onStart: (ViewPropertyAnimatorCompat) -> Unit,
    private val animator: ViewPropertyAnimatorCompat,
    private val onEnd: (ViewPropertyAnimatorCompat) -> Unit,
    private val onCancel: (ViewPropertyAnimatorCompat) -> Unit
) : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) = onStart(animator)

    override fun onAnimationEnd(view: View) = onEnd(animator)

    override fun onAnimationCancel(view: View) = onCancel(animator)
}
