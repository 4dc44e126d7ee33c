/*
 * Holds one row's state: tournament data with expanded, in-progress and clickable flags, clickable
 * by default.
 */
package com.meldalor.line.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.line.domain.data.LineTournamentData

data class LineTournamentVO(
    val data: LineTournamentData,
    val isExpanded: Boolean,
    val isInProgress: Boolean,
    val isClickable: Boolean = true
) : IViewObject
