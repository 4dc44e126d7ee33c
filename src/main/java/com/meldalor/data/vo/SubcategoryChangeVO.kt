/*
 * Holds the change markers for a subcategory, keyed by an Int id.
 */
package com.meldalor.data.vo

import java.io.Serializable

class SubcategoryChangeVO(
    val quoteChangeVOs: Map<Int, QuoteChangeVO>
) : Serializable
