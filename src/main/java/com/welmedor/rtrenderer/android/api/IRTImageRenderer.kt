/*
 * Renders an image view object and returns a string result.
 */
package com.welmedor.rtrenderer.android.api

import com.welmedor.rtrenderer.android.api.data.RTEntityVO

interface IRTImageRenderer {
    fun renderImage(vo: RTEntityVO.Image): String
}
