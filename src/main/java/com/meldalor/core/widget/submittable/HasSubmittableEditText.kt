/*
 * Contract for a component that exposes an EditText and changes its input background, animated by
 * default.
 */
package com.meldalor.core.widget.submittable

import android.widget.EditText

interface HasSubmittableEditText {

    fun requireEditText(): EditText

    fun showInputState(
        inputBackground: Int,
        shouldAnimate: Boolean = true,
        doFinally: () -> Unit = {},
    )
}
