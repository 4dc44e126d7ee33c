/*
 * Data-class view object holding a tournament's id, title and disciplineId.
 */
package com.meldalor.results.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class TournamentVO(
    val id: Long,
    val title: StringVO,
    val disciplineId: Long
) : IViewObject
