/*
 * Carries the stake text that the fast bet bar displays.
 */
package com.meldalor.betting.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO

data class FastBetBarState(
    val stake: IStringVO
)
