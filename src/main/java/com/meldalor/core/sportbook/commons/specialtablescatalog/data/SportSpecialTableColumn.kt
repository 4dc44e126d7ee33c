/*
 * A kept column: its caption plus the quote ID read from response field f.
 */
package com.meldalor.core.sportbook.commons.specialtablescatalog.data

data class SportSpecialTableColumn(
    val caption: String,
    val quoteID: Int
)
