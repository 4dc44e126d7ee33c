/*
 * A callback that does nothing, usable wherever a () -> Unit action is expected.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable

internal object NormalInputResetAction : () -> Unit {

    override fun invoke() { }
}
