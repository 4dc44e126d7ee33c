/*
 * Holds the single displayable value of a header bonuses block.
 */
package com.meldalor.drawer.ui.vo

import com.meldalor.core.vo.StringVO

data class HeaderBonusesInfo(
        val value: StringVO
)
