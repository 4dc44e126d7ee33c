package com.solrerix.domain.event.model

/**
 * Entries are nullable, so a slot may hold no quote.
 */
typealias QuoteContainer = List<QuoteData?>
