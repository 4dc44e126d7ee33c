/*
 * Resolution selector that returns its input unchanged.
 */
package com.solrerix.photo.android.view

import io.fotoapparat.parameter.Resolution

internal object IdentityResolution : (Resolution) -> Resolution {
    override fun invoke(resolution: Resolution): Resolution = resolution
}
