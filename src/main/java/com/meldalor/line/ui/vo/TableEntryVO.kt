/*
 * Holds one displayable table row (factor id, event, names, value, parameter and state flags) and
 * builds it from a TableEntry DTO through create.
 */
package com.meldalor.line.ui.vo

import com.meldalor.core.ui.vo.Change
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.sdk.tablet.line.dto.TableEntry

data class TableEntryVO(
	val id: Int,
	val eventId: Int,
	val quoteName: String,
	val eventName: String,
	val quoteNameParametered: String,
	val eventNameParametered: String,
	val value: Double?,
	val param: String?,
	val paramValue: Int?,
	val hasFlexParam: Boolean,
	val isBlocked: Boolean,
	val quoteChangeVO: QuoteChangeVO,
	val isSaved: Boolean
) {

	companion object {
		fun create(
			eventId: Int,
			tableEntry: TableEntry,
			isEventBlocked: Boolean = false,
			isSaved: Boolean,
			quoteChangeVO: QuoteChangeVO? = null
		): TableEntryVO? {
			val factorId = tableEntry.factorId
			val factorValue = tableEntry.value
			// An entry with no factor id or no value gives null, so callers get no row for it.
			return if (factorId == null || factorValue == null) {
				null
			} else {
				// The row is blocked when either its event or the entry itself is blocked,
				// hasFlexParam is the inverse of isVariant, and with no change supplied the row
				// gets one keyed by factorId with Change.NONE in both slots.
				TableEntryVO(
					factorId,
					eventId,
					tableEntry.name.orEmpty(),
					tableEntry.cartEventName.orEmpty(),
					tableEntry.cartQuoteNameParametered.orEmpty(),
					tableEntry.cartEventNameParametered.orEmpty(),
					factorValue,
					tableEntry.param,
					tableEntry.paramValue,
					!tableEntry.isVariant,
					isEventBlocked || tableEntry.isBlocked,
					quoteChangeVO ?: QuoteChangeVO(factorId, Change.NONE, Change.NONE),
					isSaved
				)
			}
		}
	}
}
