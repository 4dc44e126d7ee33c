/*
 * Resolution selector that ignores the offered resolutions and always returns one built from the
 * given camera size's width and height.
 */
package com.solrerix.photo.android.view

import android.hardware.Camera
import io.fotoapparat.parameter.Resolution

internal class ResolutionFromSize(private val size: Camera.Size) :
    (Iterable<Resolution>) -> Resolution {
    override fun invoke(resolutions: Iterable<Resolution>): Resolution =
        Resolution(size.width, size.height)
}
