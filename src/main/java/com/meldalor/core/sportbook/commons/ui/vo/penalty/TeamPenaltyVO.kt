/*
 * Wraps one team's penalty states as a list of PenaltyType.
 */
package com.meldalor.core.sportbook.commons.ui.vo.penalty

import com.meldalor.core.sportbook.api.penalty.state.PenaltyType

data class TeamPenaltyVO(val teamPenaltyStateList: List<PenaltyType>)
