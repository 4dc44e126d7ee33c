/*
 * Returns a camera size's height as a Comparable sort key.
 */
package com.solrerix.photo.android.view

import android.hardware.Camera

internal object SizeHeightSelector : (Camera.Size) -> Comparable<*> {
    override fun invoke(size: Camera.Size): Comparable<*> = size.height
}
