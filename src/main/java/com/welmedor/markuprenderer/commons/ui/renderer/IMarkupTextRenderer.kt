/*
 * Contract for displaying a list of text tokens in a view.
 */
package com.welmedor.markuprenderer.commons.ui.renderer

import com.welmedor.markuprenderer.commons.domain.data.TextToken

interface IMarkupTextRenderer {
    fun renderText(tokens: List<TextToken>)
}
