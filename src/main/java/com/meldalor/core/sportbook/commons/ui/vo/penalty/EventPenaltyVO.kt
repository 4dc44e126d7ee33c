/*
 * Holds both teams' penalty states, a penalties count text and a default amount.
 */
package com.meldalor.core.sportbook.commons.ui.vo.penalty

import com.solrerix.ui.core.common.vo.IStringVO

data class EventPenaltyVO(
    val team1PenaltyVO: TeamPenaltyVO,
    val team2PenaltyVO: TeamPenaltyVO,
    val penaltiesCount: IStringVO,
    val defaultPenaltyAmount: Int
)
