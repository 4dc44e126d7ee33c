/*
 * Fades the given view in to full opacity over 450 ms and returns the animator, mirroring the hide
 * closure with its visibility change moved to the start.
 */
package com.meldalor.ui.view.fragment

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import android.view.View

import com.meldalor.android.extension.ui.visible

internal object EventHeaderVideoStreamFragmentShowHUDClosure : (View) -> ViewPropertyAnimatorCompat {
    override fun invoke(view: View): ViewPropertyAnimatorCompat = ViewCompat.animate(view)
        .alpha(1f)
        .setDuration(450L)
        .setListener(object : ViewPropertyAnimatorListener {
            // visible() is called as the fade starts rather than at its end, so the view is shown
            // while its alpha rises.
            override fun onAnimationStart(view: View?) {
                view?.visible()
            }

            override fun onAnimationCancel(view: View?) {}
            override fun onAnimationEnd(view: View?) {}
        })
}
