package com.meldalor.top.ui.holder

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject

/**
 * One tournament of the older top screen's tournament row, with the fields that
 * TopTournamentEpoxyModel binds.
 */
data class TopTournamentVO(
    val disciplineID: Int,
    val id: Int,
    val title: String,
    val logoUrl: String?,
    val logoTint: ColorVO?,
    val isSelected: Boolean
) : IViewObject
