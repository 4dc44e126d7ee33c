/*
 * Bundles everything the catalog table builders read about an event: the event and related events
 * keyed by int, its blocked flag, quote states and changes keyed by composite ID, extra table
 * info, quotes grouped by kind and by event ID, and team logos.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.QuoteData
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.event.commons.ui.model.EventTablesExtraInfo

data class EventCatalogGeneralInfoBundle(
    val eventData: EventData,
    val events: Map<Int, EventData>,
    val isEventBlocked: Boolean,
    val quoteStates: Map<CompositeQuoteID, QuoteState>,
    val quoteChanges: Map<CompositeQuoteID, QuoteChange>,
    val tablesExtraInfo: EventTablesExtraInfo,
    val quotesByEventKind: Map<String, Map<Int, QuoteData>>,
    val quotesByEventID: Map<Int, Map<Int, QuoteData>>,
    val logos: Map<Int, TeamLogo>,
)
