/*
 * Contract for a component that exposes a MaterialButton and can switch it to a full-width state
 * with a given tint, text, enabled flag, icon and animation, then run doFinally.
 */
package com.meldalor.core.widget.submittable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import com.google.android.material.button.MaterialButton

interface HasSubmittableButton {

    fun requireButton(): MaterialButton

    fun showFullWidthButtonState(
        buttonBackgroundTintList: ColorStateList?,
        buttonText: String?,
        isButtonEnabled: Boolean,
        buttonIcon: Drawable?,
        animateBackgroundChange: Boolean,
        shouldAnimate: Boolean,
        doFinally: () -> Unit = {},
    )
}
