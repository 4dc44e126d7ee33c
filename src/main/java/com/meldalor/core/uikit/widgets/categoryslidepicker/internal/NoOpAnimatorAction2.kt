/*
 * Does nothing with the given animator; fills an action slot that needs no work.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal

import androidx.core.view.ViewPropertyAnimatorCompat

internal object NoOpAnimatorAction2 : (ViewPropertyAnimatorCompat) -> Unit {
    override fun invoke(animator: ViewPropertyAnimatorCompat) {

    }
}
