/*
 * Immutable row data for a tournament in search results, pairing a list id with the numeric
 * tournament id plus display values; the event count may be absent.
 */
package com.meldalor.search.ui.holder

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

data class TournamentVO(
    val id: String,
    val tournamentId: Int,
    val text: StringVO,
    val icon: ImageVO,
    val indicatorColor: ColorVO,
    val eventCount: StringVO?,
    val isExpanded: Boolean
) : IViewObject
