/*
 * Display data for a tournament, keeping its discipline id alongside the title.
 */
package com.meldalor.feature.results.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class TournamentVO(
    val id: Long,
    val title: IStringVO,
    val disciplineId: Long,
): IViewObject
