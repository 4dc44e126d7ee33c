/*
 * Holds one subcategory of an event, with its quotes and two flags.
 */
package com.meldalor.line.domain.data

data class LineSubcategoryData(
	val subcategoryId: Int,
	val disciplineId: Int,
	val eventId: Int,
	val name: String,
	val quotes: List<LineQuoteData>,
	val isHand: Boolean,
	val isTotal: Boolean
)
