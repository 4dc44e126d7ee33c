/*
 * Contract for showing one markup image entity in a view.
 */
package com.welmedor.markuprenderer.commons.ui.renderer

import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO

interface IMarkupImageRenderer {
    fun renderImage(vo: MarkupEntityVO.Image)
}
