/*
 * Returns a camera size's width as a Comparable sort key.
 */
package com.solrerix.photo.android.view

import android.hardware.Camera

internal object SizeWidthSelector : (Camera.Size) -> Comparable<*> {
    override fun invoke(size: Camera.Size): Comparable<*> = size.width
}
