package com.meldalor.search.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * A tournament row in search results that shows only the tournament name.
 */
data class SimplifiedTournamentWithoutDateVO(
    val id: String,
    val tournamentId: Int,
    val tournamentName: IStringVO,
    val isTitleSingleLine: Boolean
): IViewObject
