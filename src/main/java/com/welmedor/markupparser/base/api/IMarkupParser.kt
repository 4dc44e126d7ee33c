/*
 * Declares the single entry point that turns markup text into a list of parsed entities.
 */
package com.welmedor.markupparser.base.api

import com.welmedor.markupparser.base.api.data.MarkupEntity

interface IMarkupParser {

    fun parseMarkup(text: String): List<MarkupEntity>

}
