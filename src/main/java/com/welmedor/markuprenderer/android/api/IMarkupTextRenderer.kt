/*
 * Contract for rendering a list of parsed text tokens together.
 */
package com.welmedor.markuprenderer.android.api

import com.welmedor.markupparser.base.api.data.TextToken

interface IMarkupTextRenderer {

    fun renderText(textTokens: List<TextToken>)
}
