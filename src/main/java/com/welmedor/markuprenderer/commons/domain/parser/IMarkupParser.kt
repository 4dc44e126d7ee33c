package com.welmedor.markuprenderer.commons.domain.parser

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity

/**
 * Simple markup parser interface.
 */
interface IMarkupParser {

    /**
     * Parse given [text] to a list of markup entities.
     */
    fun parseMarkup(text: String): List<MarkupEntity>

}
