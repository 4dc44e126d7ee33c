/*
 * Groups the quotes of one event subcategory with its discipline and kind flags.
 */
package com.meldalor.event.domain.model

data class SubcategoryData(
    val subcategoryId: Int,
    val disciplineId: Int,
    val eventId: Int,
    val name: String,
    val isMain: Boolean,
    val isHand: Boolean,
    val isTotal: Boolean,
    val quotes: List<QuoteData>,
)
