/*
 * Adapts three animator-taking lambdas into a ViewPropertyAnimatorListener, so that each lifecycle
 * event passes the stored animator, not the view, to its matching lambda.
 */
package com.welmedor.categoryslidepicker.internal

import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * The animator is captured at construction so that callbacks can receive it, since the listener
 * methods are only given the view.
 */
internal class GlueSetListenerClosure4(
    private val animator: ViewPropertyAnimatorCompat,
    private val onStart: (ViewPropertyAnimatorCompat) -> Unit,
    private val onEnd: (ViewPropertyAnimatorCompat) -> Unit,
    private val onCancel: (ViewPropertyAnimatorCompat) -> Unit,
) : ViewPropertyAnimatorListener {

    override fun onAnimationStart(view: View) {
        onStart.invoke(animator)
    }

    override fun onAnimationEnd(view: View) {
        onEnd.invoke(animator)
    }

    override fun onAnimationCancel(view: View) {
        onCancel.invoke(animator)
    }
}
