/*
 * Finishes the switch to the full-width button once the layout has expanded it. It first shows
 * progress or restores the text and icon, then either plays a circular reveal while swapping the
 * background tint or skips the animation. On both paths it calls doFinally and then releases the
 * layout's semaphore, either immediately or when the reveal ends.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.ViewAnimationUtils
import androidx.core.animation.doOnEnd

internal class FullWidthButtonProgressAction(
    private val isInProgress: Boolean,
    private val button: SubmittableButton,
    private val remainTimeMillis: Long?,
    private val buttonIcon: Drawable?,
    private val buttonText: String?,
    private val layout: SubmittableInputAreaLayout,
    private val animateBackgroundChange: Boolean,
    private val buttonBackgroundTintList: ColorStateList?,
    private val doFinally: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (isInProgress) {
            button.showProgress(remainTimeMillis = remainTimeMillis, icon = buttonIcon)
        } else {
            button.update(
                buttonText = buttonText,
                buttonIcon = buttonIcon,
                iconPadding = if (buttonText.isNullOrEmpty()) {
                    // With no text the icon gets zero padding; otherwise the wrapper's stored
                    // originalIconPadding is used.
                    0
                } else {
                    layout.wrapper.originalIconPadding
                }
            )
        }
        // The reveal plays only when it was requested and the tint actually changes; an equal tint
        // takes the immediate path.
        if (animateBackgroundChange && button.backgroundTintList != buttonBackgroundTintList) {
            // The reveal grows from the button's centre, from radius 0 to half the width, e.g.
            // width 300 gives centre (150, height/2) and end radius 150.
            val animator = ViewAnimationUtils.createCircularReveal(
                button,
                button.width / 2,
                button.height / 2,
                0f,
                button.width / 2f
            )
            // Completion waits for the reveal, so doFinally and the semaphore release happen after
            // it.
            animator.doOnEnd {
                doFinally()
                layout.semaphore.release()
            }
            // The tint is assigned before start() so the reveal uncovers the new background.
            button.backgroundTintList = buttonBackgroundTintList
            animator.start()
        } else {
            doFinally()
            layout.semaphore.release()
        }

    }
}
