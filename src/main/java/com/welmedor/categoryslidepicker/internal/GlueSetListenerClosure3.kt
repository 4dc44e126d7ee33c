/*
 * A shared no-op callback that accepts an animator and ignores it.
 */
package com.welmedor.categoryslidepicker.internal

import androidx.core.view.ViewPropertyAnimatorCompat

internal object GlueSetListenerClosure3 : (ViewPropertyAnimatorCompat) -> Unit {
    override fun invoke(it: ViewPropertyAnimatorCompat) {}
}
