package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.QuoteChangeVO

class LineDisciplinesListViewModel {
    /**
     * Immutable snapshot combining the discipline resource, user selection, top events with their
     * expanded flag, and quote changes keyed by composite quote ID.
     */
    data class Info5(
            val disciplinesResource: Resource<List<LineDisciplineVO>>,
            val selectedItems: Collection<LineDisciplineVO>,
            val topEvents: List<LineEventVO>,
            val topEventsExpanded: Boolean,
            val quoteChangeVOs: Map<CompositeQuoteID, QuoteChangeVO>
    )
}
