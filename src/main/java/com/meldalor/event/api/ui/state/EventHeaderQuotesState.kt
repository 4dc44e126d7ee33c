/*
 * Header quote groups with a blocked flag; compared by identity, not data.
 */
package com.meldalor.event.api.ui.state

import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SingleTitleQuoteGroupVO

class EventHeaderQuotesState(
	val quotes: List<SingleTitleQuoteGroupVO>,
	val isBlocked: Boolean
)
