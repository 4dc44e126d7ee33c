/*
 * Contract for drawing a single image entity passed as MarkupEntityVO.Image.
 */
package com.welmedor.markuprenderer.android.api

import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO

interface IMarkupImageRenderer {

    fun renderImage(markupImage: MarkupEntityVO.Image)
}
