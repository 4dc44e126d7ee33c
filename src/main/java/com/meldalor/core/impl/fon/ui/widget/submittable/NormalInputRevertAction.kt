/*
 * Completion step that, only when revertButtonToDefaultState is true, asks the layout's wrapper to
 * restore the button's default state, passing each override as given. doFinally then runs
 * afterwards, whether or not the revert happened.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

internal class NormalInputRevertAction(
    private val revertButtonToDefaultState: Boolean,
    private val layout: SubmittableInputAreaLayout,
    private val overrideIsEnabled: Boolean?,
    private val overrideText: String?,
    private val overrideIcon: Drawable?,
    private val overrideIconPadding: Int?,
    private val overrideBackgroundTintList: ColorStateList?,
    private val doFinally: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (revertButtonToDefaultState) {
            layout.wrapper.revertButtonToDefaultState(
                buttonLayout = layout,
                overrideIsEnabled = overrideIsEnabled,
                overrideText = overrideText,
                overrideIcon = overrideIcon,
                overrideIconPadding = overrideIconPadding,
                overrideBackgroundTintList = overrideBackgroundTintList
            )
        }
        doFinally()
    }
}
