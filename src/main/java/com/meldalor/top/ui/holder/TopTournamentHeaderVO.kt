package com.meldalor.top.ui.holder

import com.meldalor.android.ui.vo.IViewObject

/**
 * Tournament header row of the older top screen, as TopViewModelUtil builds it from a
 * TopEntity.TournamentHeader.
 */
data class TopTournamentHeaderVO(
    val id: Int,
    val title: String,
    val shouldShowTitle: Boolean,
    val tournamentVOs: List<String>?
) : IViewObject
