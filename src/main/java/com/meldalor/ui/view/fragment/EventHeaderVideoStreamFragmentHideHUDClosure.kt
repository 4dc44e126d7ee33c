/*
 * Fades the given view out to alpha 0 over 450 ms and returns the animator, so the caller can
 * chain further settings or cancel it.
 */
package com.meldalor.ui.view.fragment

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import android.view.View

import com.meldalor.android.extension.ui.gone

internal object EventHeaderVideoStreamFragmentHideHUDClosure : (View) -> ViewPropertyAnimatorCompat {
    override fun invoke(view: View): ViewPropertyAnimatorCompat = ViewCompat.animate(view)
        .alpha(0f)
        .setDuration(450L)
        .setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View?) {}
            override fun onAnimationCancel(view: View?) {}
            // gone() runs only here, after the fade ends, and never from the start or cancel
            // callbacks.
            override fun onAnimationEnd(view: View?) {
                view?.gone()
            }
        })
}
