/*
 * Holds one subcategory's quotes together with its optional subtitle, title and param strings.
 */
package com.meldalor.line.ui.internal

import com.meldalor.line.domain.data.LineQuoteData

internal data class SubcategoryPartition(
    val quoteSubtitle: String?,
    val subcategoryTitle: String?,
    val param: String?,
    val quotes: List<LineQuoteData>
)
