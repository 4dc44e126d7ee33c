/*
 * Puts the layout into its full-width button state. The tint is applied right away unless it is to
 * be animated, the enabled flag is set, and a button that is not yet full width loses its text and
 * icon. The layout then expands the button and runs FullWidthButtonProgressAction afterwards to
 * set the final content and tint. The layout given to the constructor is used, not the invoke
 * argument.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

internal class FullWidthButtonStateAction(
    private val layout: SubmittableInputAreaLayout,
    private val animateBackgroundChange: Boolean,
    private val buttonBackgroundTintList: ColorStateList?,
    private val isButtonEnabled: Boolean,
    private val shouldAnimate: Boolean,
    private val isInProgress: Boolean,
    private val remainTimeMillis: Long?,
    private val buttonIcon: Drawable?,
    private val buttonText: String?,
    private val doFinally: () -> Unit
) : (SubmittableInputAreaLayout) -> Unit {

    override fun invoke(it: SubmittableInputAreaLayout) {
        val button = layout.requireButton()
        // When the change is animated, FullWidthButtonProgressAction sets the tint during the
        // reveal instead.
        if (!animateBackgroundChange) {
            button.backgroundTintList = buttonBackgroundTintList
        }
        button.isEnabled = isButtonEnabled
        // Only a compact button is cleared before growing; a button that is already full width
        // keeps its content until the follow-up action replaces it.
        if (!layout.isFullWidthButton(button)) {
            button.update(buttonText = null, buttonIcon = null, iconPadding = 0)
        }
        layout.setFullWidthButton(
            button = button,
            fullWidth = true,
            animate = shouldAnimate,
            doAfterAnimation = FullWidthButtonProgressAction(
                isInProgress = isInProgress,
                button = button,
                remainTimeMillis = remainTimeMillis,
                buttonIcon = buttonIcon,
                buttonText = buttonText,
                layout = layout,
                animateBackgroundChange = animateBackgroundChange,
                buttonBackgroundTintList = buttonBackgroundTintList,
                doFinally = doFinally
            )
        )
    }
}
