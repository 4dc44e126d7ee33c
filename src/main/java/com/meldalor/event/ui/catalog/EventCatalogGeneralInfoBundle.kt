/*
 * Holds the inputs that table mapping needs: the current event, an Int-keyed event map, a blocked
 * flag, quote states and changes by composite quote ID, quotes indexed by event kind and by event
 * ID, logos and app features. The group table creator passes it unchanged to the mapping utility.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.domain.model.EventData
import com.meldalor.event.domain.model.QuoteData
import com.meldalor.sdk.line.logos.TeamLogo

internal data class EventCatalogGeneralInfoBundle(
    val eventData: EventData,
    val events: Map<Int, EventData>,
    val isEventBlocked: Boolean,
    val quoteStates: Map<CompositeQuoteID, QuoteState>,
    val quoteChanges: Map<CompositeQuoteID, QuoteChangeVO>,
    val tablesExtraInfo: EventTablesExtraInfo,
    val quotesByEventKind: Map<String, Map<Int, QuoteData>>,
    val quotesByEventID: Map<Int, Map<Int, QuoteData>>,
    val logos: Map<Int, TeamLogo>,
    val appFeatures: AppFeatures
)
