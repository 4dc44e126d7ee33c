/*
 * A callback that takes a success flag and discards it without any effect.
 */
package com.solrerix.ui.core.common.ext

internal object PickFileCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Unit
}
