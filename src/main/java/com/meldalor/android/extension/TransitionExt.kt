/*
 * Wraps up to five optional lambdas in one anonymous Transition.TransitionListener and registers
 * it on the transition. Callers pass only the callbacks they need, and the others stay no-ops.
 * Each callback receives the same transition object the framework passes in.
 */
package com.meldalor.android.extension

import androidx.transition.Transition

inline fun Transition.addListener(
    crossinline doOnStart: (transition: Transition) -> Unit = {},
    crossinline doOnPause: (transition: Transition) -> Unit = {},
    crossinline doOnResume: (transition: Transition) -> Unit = {},
    crossinline doOnEnd: (transition: Transition) -> Unit = {},
    crossinline doOnCancel: (transition: Transition) -> Unit = {}
) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) = doOnStart(transition)
        override fun onTransitionPause(transition: Transition) = doOnPause(transition)
        override fun onTransitionResume(transition: Transition) = doOnResume(transition)
        override fun onTransitionEnd(transition: Transition) = doOnEnd(transition)
        override fun onTransitionCancel(transition: Transition) = doOnCancel(transition)
    })
}
