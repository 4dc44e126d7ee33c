/*
 * Lets callers register a Transition listener by passing only the callbacks they need; each
 * listener event forwards its transition to the matching lambda, and omitted ones do nothing.
 */
package com.solrerix.ui.core.common.ext

import androidx.transition.Transition

inline fun Transition.addListener(
    crossinline doOnStart: (Transition) -> Unit = {},
    crossinline doOnPause: (Transition) -> Unit = {},
    crossinline doOnResume: (Transition) -> Unit = {},
    crossinline doOnEnd: (Transition) -> Unit = {},
    crossinline doOnCancel: (Transition) -> Unit = {},
) {
    // Resolves to the member addListener, not this extension; the listener object isn't returned,
    // so it can't later be removed.
    addListener(
        object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                doOnStart(transition)
            }

            override fun onTransitionPause(transition: Transition) {
                doOnPause(transition)
            }

            override fun onTransitionResume(transition: Transition) {
                doOnResume(transition)
            }

            override fun onTransitionEnd(transition: Transition) {
                doOnEnd(transition)
            }

            override fun onTransitionCancel(transition: Transition) {
                doOnCancel(transition)
            }
        },
    )
}
