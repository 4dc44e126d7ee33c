/*
 * Holds the stake text that FastBetIndicator resolves against its Context.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.core.vo.StringVO

data class FastBetIndicatorStateVO(
  val stake: StringVO
)
