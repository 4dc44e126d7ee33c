/*
 * Contract for a host that owns a SubmittableButton: requireButton returns it, and
 * showFullWidthButtonState applies tint, text, countdown time, icon, enablement and progress in
 * one call.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

interface HasSubmittableButton {
    fun requireButton(): SubmittableButton

    fun showFullWidthButtonState(
            buttonBackgroundTintList: ColorStateList?,
            buttonText: String?,
            remainTimeMillis: Long?,
            isButtonEnabled: Boolean,
            buttonIcon: Drawable?,
            isInProgress: Boolean,
            animateBackgroundChange: Boolean,
            shouldAnimate: Boolean,
            doFinally: () -> Unit = {}
    )
}
