/*
 * Carries the lineup resource together with its subcategory filter settings, the expanded
 * sections, history items and markers, bet sell settings, quote change data, subscribing flags and
 * subscriptions as a single value.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.dto.HistoryMarkerItem
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.data.vo.EventLineupVO
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.data.vo.QuoteChangeVO

/**
 * As a data class, two instances are equal only when all nine fields are equal, and copy can
 * replace single fields.
 */
internal data class Info8(val lineup: Resource<EventLineupVO>,
                 val settings: SubcategoryFilterSettings,
                 val expandedSections: Set<EventViewModel.ExpandableSection>,
                 val historyItems: Collection<HistoryItemVO>,
                 val histroyMarkerItems: List<HistoryMarkerItem>,
                 val betSellSettings: BetSellSettingDTO,
                 val quoteChangeData: Map<CompositeQuoteID, QuoteChangeVO>,
                 val isSubscribingData: List<Pair<String, Boolean>>,
                 val subscriptions: HashMap<Int, SubscriptionTypeDTO>)
