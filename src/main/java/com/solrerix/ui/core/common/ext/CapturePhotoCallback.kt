/*
 * A callback that accepts a success flag, ignores it and does nothing.
 */
package com.solrerix.ui.core.common.ext

internal object CapturePhotoCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Unit
}
