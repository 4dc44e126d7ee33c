/*
 * Contract for a host that exposes its EditText and switches its input background drawable,
 * animating by default.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

import android.widget.EditText
import androidx.annotation.DrawableRes

interface HasSubmittableEditText {
    fun requireEditText(): EditText
    fun showInputState(
            @DrawableRes inputBackground: Int,
            shouldAnimate: Boolean = true,
            doFinally: () -> Unit = {},
    )
}
