/*
 * Turns the layout's button into a full-width button. It applies the enabled flag and, when the
 * background is not animated, the new tint, then calls setFullWidthButton and finishes the state
 * in that call's completion block. All values come from the captured closure rather than from the
 * invoke argument. Both completion branches call doFinally and then release the layout's
 * semaphore, so the permit is returned on either path.
 */
package com.meldalor.core.widget.submittable

import android.view.ViewAnimationUtils

import androidx.core.animation.doOnEnd

internal class SubmittableInputAreaLayoutShowFullWidthButtonStateClosure1x1(
    private val closure: SubmittableInputAreaLayoutShowFullWidthButtonStateClosure
) : (SubmittableInputAreaLayout) -> Unit {

    override fun invoke(it: SubmittableInputAreaLayout) {
        val layout = closure.layout
        val button = layout.requireButton()

        // With animation off, the tint is set right away; otherwise it waits for the circular
        // reveal below.
        if (!closure.animateBackgroundChange) {
            button.backgroundTintList = closure.buttonBackgroundTintList
        }

        button.isEnabled = closure.isButtonEnabled

        // A button that is not yet full width loses its text and icon before it grows, and gets
        // them back in the completion block.
        if (!layout.isFullWidthButton(button)) {
            button.iconPadding = 0
            button.icon = null
            button.text = null
        }

        layout.setFullWidthButton(button, true, closure.shouldAnimate) {
            button.text = closure.buttonText
            button.icon = closure.buttonIcon
            // Padding is zero when buttonText is null or empty, so a lone icon is not offset;
            // otherwise the wrapper's stored padding is used.
            button.iconPadding =
                if (closure.buttonText.isNullOrEmpty()) 0 else layout.wrapper.originalIconPadding

            // Example: a 200 by 48 button reveals from (100, 24), with the radius growing from 0
            // to 100. The tint is set just before start, so the new colour appears through the
            // reveal, and doFinally and the release wait for its end.
            if (closure.animateBackgroundChange && button.backgroundTintList != closure.buttonBackgroundTintList) {
                // Circular reveal from the button centre for the new background tint
                val revelAnim = ViewAnimationUtils.createCircularReveal(
                    button,
                    button.width / 2,
                    button.height / 2,
                    0f,
                    button.width / 2f
                )
                revelAnim.doOnEnd {
                    closure.doFinally()
                    layout.semaphore.release()
                }
                button.backgroundTintList = closure.buttonBackgroundTintList
                revelAnim.start()
            } else {
                closure.doFinally()
                layout.semaphore.release()
            }
        }
    }
}
