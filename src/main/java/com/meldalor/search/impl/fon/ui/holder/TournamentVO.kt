package com.meldalor.search.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * A tournament row of the search results: its name (with a live mark when it has live events),
 * the flag of its region when known, and the event count, which makes the row expandable.
 */
data class TournamentVO(
    val id: String,
    val tournamentId: Int,
    val text: IStringVO,
    val eventCount: IStringVO?,
    val isExpanded: Boolean,
    val isSingleLine: Boolean,
    val logo: IImageVO?,
    val hasLiveEvents: Boolean
) : IViewObject
